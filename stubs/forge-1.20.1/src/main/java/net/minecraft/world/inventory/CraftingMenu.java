// Stand-in for Minecraft's CraftingMenu (1.20.1): assembles with the first recipe that matches.
package net.minecraft.world.inventory;

import java.util.Collection;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;

public class CraftingMenu {
    public static ItemStack craft(Collection<CustomRecipe> recipes, CraftingContainer grid, Level level) {
        // Assembles with a new, empty RegistryAccess, whereas Minecraft passes the level's own
        // registry access.
        for (CustomRecipe recipe : recipes) if (recipe.m_5818_(grid, level)) return recipe.m_5874_(grid, new RegistryAccess());
        return ItemStack.f_41583_;
    }
}
