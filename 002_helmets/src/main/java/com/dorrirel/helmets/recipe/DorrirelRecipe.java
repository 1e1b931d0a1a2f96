/*
 * Shapeless crafting recipes that add or remove a helmet's light tag. The forward recipe takes
 * exactly one untagged head ArmorItem and one of six light items, in any slots, and returns a copy
 * of the helmet tagged with that light's id. Reverse takes a tagged helmet on its own and returns
 * a copy without the tag. The m_5874_ and m_5818_ overrides cast the container and pass it to
 * assemble and matches, so Reverse's overrides run through dynamic dispatch. The serializer
 * chooses the class from a JSON flag and sends that flag as a single boolean over the network.
 */
package com.dorrirel.helmets.recipe;

import com.google.gson.JsonObject;
import com.dorrirel.helmets.DorrirelHelmets;
import com.dorrirel.helmets.light.LightType;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class DorrirelRecipe extends CustomRecipe {

    public DorrirelRecipe(ResourceLocation id) {
        super(id, CraftingBookCategory.MISC);
    }

    /**
     * Accepts only one untagged helmet plus one light item, with nothing else present. For
     * example, helmet + torch matches. Helmet + two torches fails on the second torch, and helmet
     * + torch + dirt fails on the dirt.
     */
    public boolean matches(CraftingContainer container, Level level) {
        ItemStack helmet = ItemStack.f_41583_;
        ItemStack lightSrc = ItemStack.f_41583_;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            
            // A tagged helmet falls through to getLightType, which returns null for it, so the
            // grid is rejected. A lit helmet has to go through Reverse before it can take a new
            // light.
            if (isHelmet(stack) && !hasLightTag(stack)) {
                if (!helmet.m_41619_()) {
                    return false;
                }
                helmet = stack;
            } else if (getLightType(stack) != null) {

                if (!lightSrc.m_41619_()) {
                    return false;
                }
                lightSrc = stack;
            } else {
                return false;
            }
        }
        return !helmet.m_41619_() && !lightSrc.m_41619_();
    }

    /**
     * Relies on matches having passed. Any non-helmet stack is read as the light source, and the
     * helmet is copied so the grid's stack is not changed.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack helmet = ItemStack.f_41583_;
        LightType lightType = null;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_()) continue;
            if (isHelmet(stack) && !hasLightTag(stack)) {
                helmet = stack.m_41777_();
            } else {
                lightType = getLightType(stack);
            }
        }
        if (helmet.m_41619_() || lightType == null) return ItemStack.f_41583_;
        // Stores the lowercase id, such as "torch". The decorator and the light source read it
        // back through LightType.fromId.
        helmet.m_41784_().m_128359_("dorrirel:light_type", lightType.id);
        return helmet;
    }

    public static boolean isHelmet(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor && armor.m_40402_() == EquipmentSlot.HEAD;
    }

    /**
     * The decorator and the light source use this same check too, so all three agree on which
     * helmets count as lit.
     */
    public static boolean hasLightTag(ItemStack stack) {
        return stack.m_41782_() && stack.m_41784_().m_128441_("dorrirel:light_type");
    }

    /**
     * Maps each of the six accepted items to its LightType. Every other item returns null, and
     * matches then rejects the grid.
     */
    public static LightType getLightType(ItemStack stack) {
        if (stack.m_41720_() == Items.f_42000_) return LightType.TORCH;
        if (stack.m_41720_() == Items.f_42778_) return LightType.LANTERN;
        if (stack.m_41720_() == Items.f_42053_) return LightType.SOUL_TORCH;
        if (stack.m_41720_() == Items.f_42779_) return LightType.SOUL_LANTERN;
        if (stack.m_41720_() == Items.f_151065_) return LightType.CANDLE;
        if (stack.m_41720_() == Items.f_42054_) return LightType.GLOWSTONE;
        return null;
    }

    @Override
    public boolean m_8004_(int w, int h) {
        // The grid needs at least two slots for the helmet and the light item. A 1×2 grid works,
        // for example, but a 1×1 grid does not.
        return w * h >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return DorrirelHelmets.DORRIREL_RECIPE_SERIALIZER.get();
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }

    /**
     * Strips the light from a tagged helmet. No light item is given back; the result is only the
     * helmet copy.
     */
    public static class Reverse extends DorrirelRecipe {
        public Reverse(ResourceLocation id) {
            super(id);
        }

        @Override
        public boolean matches(CraftingContainer container, Level level) {
            int helmetsWithLight = 0;
            int otherItems = 0;
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (stack.m_41619_()) continue;
                if (isHelmet(stack) && hasLightTag(stack)) {
                    helmetsWithLight++;
                } else {
                    otherItems++;
                }
            }
            // Exactly one tagged helmet with no other stacks. Two tagged helmets, or one next to a
            // torch, fail.
            return helmetsWithLight == 1 && otherItems == 0;
        }

        @Override
        public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_() && isHelmet(stack) && hasLightTag(stack)) {
                    // Only the light key is removed, so any other data on the stack's tag stays on
                    // the result.
                    ItemStack result = stack.m_41777_();
                    result.m_41784_().m_128473_("dorrirel:light_type");
                    return result;
                }
            }
            return ItemStack.f_41583_;
        }

        @Override
        public boolean m_8004_(int w, int h) {
            // A single slot is enough because the recipe has only one ingredient.
            return w * h >= 1;
        }

        @Override
        public ItemStack m_5874_(Container container, RegistryAccess access) {
            return assemble((CraftingContainer) container, access);
        }

        @Override
        public boolean m_5818_(Container container, Level level) {
            return matches((CraftingContainer) container, level);
        }
    }

    public static class Serializer implements RecipeSerializer<DorrirelRecipe> {
        @Override
        public DorrirelRecipe m_6729_(ResourceLocation id, JsonObject json) {
            // If the "reverse" key is missing, the forward recipe is built.
            boolean reverse = json.has("reverse") && json.get("reverse").getAsBoolean();
            return reverse ? new Reverse(id) : new DorrirelRecipe(id);
        }

        @Override
        public DorrirelRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            // The reader must consume exactly the one boolean that m_6178_ writes. Otherwise the
            // client would rebuild the wrong subclass.
            return buf.readBoolean() ? new Reverse(id) : new DorrirelRecipe(id);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, DorrirelRecipe recipe) {
            buf.writeBoolean(recipe instanceof Reverse);
        }
    }
}
