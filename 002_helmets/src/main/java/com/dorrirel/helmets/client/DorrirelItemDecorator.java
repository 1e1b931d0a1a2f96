/*
 * Draws a small light-source icon over the slot of any helmet carrying the "dorrirel:light_type"
 * tag that DorrirelRecipe writes. The tag's id string is turned into a LightType through
 * LightType.fromId and then matched to one of six textures. Stacks with no tag or an unknown id
 * get no icon, and render returns false in every case.
 */
package com.dorrirel.helmets.client;

import static com.dorrirel.helmets.DorrirelHelmets.MODID;

import com.dorrirel.helmets.light.LightType;
import com.dorrirel.helmets.recipe.DorrirelRecipe;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemDecorator;

public class DorrirelItemDecorator implements IItemDecorator {

    /**
     * One shared instance is registered for every helmet item in DorrirelHelmets.
     */
    public static final DorrirelItemDecorator INSTANCE = new DorrirelItemDecorator();

    private static final ResourceLocation TEX_TORCH = new ResourceLocation(MODID, "textures/item/helmet_torch.png");
    private static final ResourceLocation TEX_SOUL_TORCH = new ResourceLocation(MODID, "textures/item/helmet_soul_torch.png");
    private static final ResourceLocation TEX_LANTERN = new ResourceLocation(MODID, "textures/item/helmet_lantern.png");
    private static final ResourceLocation TEX_SOUL_LANTERN = new ResourceLocation(MODID, "textures/item/helmet_soul_lantern.png");
    private static final ResourceLocation TEX_CANDLE = new ResourceLocation(MODID, "textures/item/helmet_candle.png");
    private static final ResourceLocation TEX_GLOWSTONE = new ResourceLocation(MODID, "textures/item/helmet_glowstone.png");

    @Override
    public boolean render(GuiGraphics guiGraphics, Font font, ItemStack stack, int xOffset, int yOffset) {
        if (!DorrirelRecipe.hasLightTag(stack)) return false;

        String lightId = stack.m_41784_().m_128461_("dorrirel:light_type");
        // An id that matches no LightType gives null, so the stack is left undecorated.
        LightType lightType = LightType.fromId(lightId);
        if (lightType == null) return false;

        // The switch expression has no default branch, so adding a LightType constant will not
        // compile until it gets a texture here.
        ResourceLocation texture = switch (lightType) {
            case TORCH -> TEX_TORCH;
            case SOUL_TORCH -> TEX_SOUL_TORCH;
            case LANTERN -> TEX_LANTERN;
            case SOUL_LANTERN -> TEX_SOUL_LANTERN;
            case CANDLE -> TEX_CANDLE;
            case GLOWSTONE -> TEX_GLOWSTONE;
        };
        // The +8 offsets and the 8-pixel sizes place an 8×8 icon in the lower-right quarter of the
        // 16-pixel slot.
        guiGraphics.m_280163_(texture, xOffset + 8, yOffset + 8, 0.0f, 0.0f, 8, 8, 8, 8);
        return false;
    }
}
