// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;

public class EntityRenderersEvent {
    public static class RegisterLayerDefinitions {
        public final Map<ModelLayerLocation, LayerDefinition> definitions = new HashMap<>();

        public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
            definitions.put(layer, definition.get());
        }
    }

    public record AddLayers(Map<String, LivingEntityRenderer<?, ?>> skins, EntityModelSet getEntityModels) {
        public Set<String> getSkins() { return skins.keySet(); }
        public LivingEntityRenderer<?, ?> getSkin(String skin) { return skins.get(skin); }
    }
}
