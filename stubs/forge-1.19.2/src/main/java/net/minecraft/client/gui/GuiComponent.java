// Stand-in for Minecraft's GuiComponent (1.19.2): records what is drawn, with RenderSystem's texture.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

public class GuiComponent {
    public static final List<String> drawn = new ArrayList<>();

    /**
     * Drops u, v and the texture size, unlike Minecraft's blit, which uses them.
     */
    public static void m_93133_(PoseStack poseStack, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        drawn.add(RenderSystem.shaderTexture + " at " + x + "," + y + " size " + width + "x" + height);
    }
}
