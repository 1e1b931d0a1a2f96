// Stand-in for Minecraft's LivingEntityRenderer: renders an entity through its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

public class LivingEntityRenderer<T, M> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(M model) { this.model = model; }

    public M m_7200_() { return model; }
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }
    public void render(T entity, MultiBufferSource buffers) {
        // Each layer gets a fresh PoseStack, a fixed full-bright light and zero animation values,
        // unlike Minecraft, which passes the entity's own.
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(new PoseStack(), buffers, 0xF000F0, entity, 0, 0, 0, 0, 0, 0);
    }
}
