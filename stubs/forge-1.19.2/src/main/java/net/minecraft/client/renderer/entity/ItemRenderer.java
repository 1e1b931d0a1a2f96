// Stand-in for Minecraft's ItemRenderer (1.19.2): draws a slot's decorations.
package net.minecraft.client.renderer.entity;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemDecorator;

public class ItemRenderer {
    public static List<String> renderDecorations(List<IItemDecorator> decorators, ItemStack stack, int x, int y) {
        GuiComponent.drawn.clear();
        for (IItemDecorator decorator : decorators) decorator.render(new Font(), stack, x, y, 0);
        return List.copyOf(GuiComponent.drawn);
    }
}
