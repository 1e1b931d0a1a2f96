/*
 * Draws a small light model on the head of any living entity whose worn helmet carries the
 * Dorrirel light tag. The static layer locations and the create*Layer methods describe one box per
 * light type. The constructor bakes the layer of every LightType from the entity model set, so
 * each of those definitions must be registered before this layer is built. On each render, the
 * helmet's light_type string picks the baked part and a block texture, and the part is drawn in
 * the head's pose.
 */
package com.dorrirel.helmets.client;

import static com.dorrirel.helmets.DorrirelHelmets.MODID;

import com.mojang.blaze3d.vertex.PoseStack;
import com.dorrirel.helmets.light.LightType;
import com.dorrirel.helmets.recipe.DorrirelRecipe;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Draws the light of a helmet with a Dorrirel Light tag on top of the wearer's head.
 */
public class DorrirelArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>> extends RenderLayer<T, M> {

    /**
     * These are built by layer(), so they equal the locations the constructor bakes; each
     * LightType value needs a definition registered under its own location, or baking fails.
     */
    public static final ModelLayerLocation LAYER_TORCH = layer(LightType.TORCH);
    public static final ModelLayerLocation LAYER_SOUL_TORCH = layer(LightType.SOUL_TORCH);
    public static final ModelLayerLocation LAYER_LANTERN = layer(LightType.LANTERN);
    public static final ModelLayerLocation LAYER_SOUL_LANTERN = layer(LightType.SOUL_LANTERN);
    public static final ModelLayerLocation LAYER_CANDLE = layer(LightType.CANDLE);
    public static final ModelLayerLocation LAYER_GLOWSTONE = layer(LightType.GLOWSTONE);

    /**
     * One baked part per light type, filled once in the constructor and only read while rendering.
     */
    private final Map<LightType, ModelPart> parts = new EnumMap<>(LightType.class);

    public DorrirelArmorLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        for (LightType type : LightType.values()) {
            // Keeps only the child named "light", which createLightLayer adds under the root.
            parts.put(type, modelSet.m_171103_(layer(type)).m_171324_("light"));
        }
    }

    private static ModelLayerLocation layer(LightType type) {
        // Namespace MODID, path the type's id and layer name "main", so the same type always
        // yields an equal location.
        return new ModelLayerLocation(new ResourceLocation(MODID, type.id), "main");
    }

    public static LayerDefinition createTorchLayer() {
        // Sizes are width then height in model pixels, so a torch is a 2 × 10 × 2 box.
        return createLightLayer(2, 10);
    }

    public static LayerDefinition createLanternLayer() {
        return createLightLayer(6, 7);
    }

    public static LayerDefinition createCandleLayer() {
        return createLightLayer(2, 6);
    }

    public static LayerDefinition createGlowstoneLayer() {
        return createLightLayer(4, 4);
    }

    // One box, width × height × width, standing on top of the head (y = -8 in model units).
    private static LayerDefinition createLightLayer(int width, int height) {
        MeshDefinition mesh = new MeshDefinition();
        // With width 2 and height 10 the box spans x and z from -1 to 1 and y from -10 to 0 inside
        // the part. The part's pose sets y to -8, so the box runs from -18 to -8, and negative y
        // points up.
        mesh.m_171576_().m_171599_("light",
                CubeListBuilder.m_171558_().m_171514_(0, 0).m_171481_(-width / 2.0F, -height, -width / 2.0F, width, height, width),
                PartPose.m_171419_(0.0F, -8.0F, 0.0F));
        // A 16 × 16 texture size, with the box mapped from UV 0,0, matches a block-sized texture.
        return LayerDefinition.m_171565_(mesh, 16, 16);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity, float limbSwing,
            float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack helmet = entity.m_6844_(EquipmentSlot.HEAD);
        // Helmets without the tag, including an empty head slot, draw nothing.
        if (!DorrirelRecipe.hasLightTag(helmet)) return;

        LightType lightType = LightType.fromId(helmet.m_41784_().m_128461_("dorrirel:light_type"));
        // If fromId yields null for the stored string, the layer draws nothing.
        if (lightType == null) return;

        // The one-argument ResourceLocation uses the minecraft namespace, so the light reuses the
        // vanilla block texture named by the type's id.
        ResourceLocation texture = new ResourceLocation("textures/block/" + lightType.id + ".png");
        // The push and pop around the head transform let later layers start from the unchanged
        // pose.
        poseStack.m_85836_();
        // Moves into the parent model's head space, so the light follows the head's position and
        // rotation.
        m_117386_().f_102808_.m_104299_(poseStack);
        // Draws this type's part with the entity's packed light and no overlay tint.
        parts.get(lightType).m_104301_(poseStack, buffers.m_6299_(RenderType.m_110458_(texture)), packedLight, OverlayTexture.f_118083_);
        poseStack.m_85849_();
    }
}
