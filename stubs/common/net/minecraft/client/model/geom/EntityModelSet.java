// Stand-in for Minecraft's EntityModelSet: bakes the registered layer definitions.
package net.minecraft.client.model.geom;

import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public record EntityModelSet(Map<ModelLayerLocation, LayerDefinition> roots) {
    public ModelPart m_171103_(ModelLayerLocation layer) { return roots.get(layer).mesh().m_171576_().bake(); }
}
