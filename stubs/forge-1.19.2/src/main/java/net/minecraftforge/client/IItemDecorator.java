// Stand-in for Forge's IItemDecorator (1.19.2).
package net.minecraftforge.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

public interface IItemDecorator {
    boolean render(Font font, ItemStack stack, int xOffset, int yOffset, float blitOffset);
}
