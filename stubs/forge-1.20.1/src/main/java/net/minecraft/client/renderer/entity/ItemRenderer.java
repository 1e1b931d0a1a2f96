// Stand-in for Minecraft's ItemRenderer (1.20.1): draws a slot's decorations.
package net.minecraft.client.renderer.entity;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemDecorator;

public class ItemRenderer {
    public static List<String> renderDecorations(List<IItemDecorator> decorators, ItemStack stack, int x, int y) {
        GuiGraphics graphics = new GuiGraphics();
        for (IItemDecorator decorator : decorators) decorator.render(graphics, new Font(), stack, x, y);
        // Returns what was drawn as a list of strings, whereas Minecraft's GuiGraphics renders to
        // the screen and keeps no such record.
        return graphics.drawn;
    }
}
