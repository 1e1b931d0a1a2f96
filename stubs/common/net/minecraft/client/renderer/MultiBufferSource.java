// Stand-in for Minecraft's MultiBufferSource: records what is drawn into each render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public class MultiBufferSource {
    public final List<String> drawn = new ArrayList<>();

    public VertexConsumer m_6299_(RenderType type) { return what -> drawn.add(type + " " + what); }
}
