// Stand-in for Minecraft's CustomRecipe (1.19.2): matches and assembles a CraftingContainer.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class CustomRecipe {
    /**
     * A public field here; Minecraft's keeps it private behind getId.
     */
    public final ResourceLocation id;

    public CustomRecipe(ResourceLocation id) { this.id = id; }

    public abstract boolean m_5818_(CraftingContainer container, Level level);
    public abstract ItemStack m_5874_(CraftingContainer container);
    public abstract boolean m_8004_(int width, int height);
    public abstract RecipeSerializer<?> m_7707_();
}
