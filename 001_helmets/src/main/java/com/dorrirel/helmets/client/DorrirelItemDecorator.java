/*
 * Draws a small light-type icon over item slots for stacks that carry a "dorrirel:light_type" tag.
 * It first checks the tag with DorrirelRecipe.hasLightTag, then turns the stored string id into a
 * LightType through LightType.fromId. It maps that type to one of six textures and blits an 8×8
 * image offset 8 pixels into the slot.
 */
package com.dorrirel.helmets.client;

import static com.dorrirel.helmets.DorrirelHelmets.MODID;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.dorrirel.helmets.light.LightType;
import com.dorrirel.helmets.recipe.DorrirelRecipe;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.IItemDecorator;

/**
 * Renders a small light-type icon in the bottom-right quarter of any item
 * slot whose stack carries the Dorrirel Light tag.
 */
public class DorrirelItemDecorator implements IItemDecorator {

    /**
     * One shared instance is enough, because the decorator keeps no per-call state and can serve
     * every slot.
     */
    public static final DorrirelItemDecorator INSTANCE = new DorrirelItemDecorator();

    // Textures are 8×8 PNGs
    private static final ResourceLocation TEX_TORCH        = new ResourceLocation(MODID, "textures/item/helmet_torch.png");
    private static final ResourceLocation TEX_SOUL_TORCH   = new ResourceLocation(MODID, "textures/item/helmet_soul_torch.png");
    private static final ResourceLocation TEX_LANTERN      = new ResourceLocation(MODID, "textures/item/helmet_lantern.png");
    private static final ResourceLocation TEX_SOUL_LANTERN = new ResourceLocation(MODID, "textures/item/helmet_soul_lantern.png");
    private static final ResourceLocation TEX_CANDLE       = new ResourceLocation(MODID, "textures/item/helmet_candle.png");
    private static final ResourceLocation TEX_GLOWSTONE    = new ResourceLocation(MODID, "textures/item/helmet_glowstone.png");

    @Override
    public boolean render(Font font, ItemStack stack, int xOffset, int yOffset, float blitOffset) {
        // Untagged stacks leave here, so most items cost only this check and the tag string is
        // never read for them.
        if (!DorrirelRecipe.hasLightTag(stack)) return false;

        String lightId = stack.m_41784_().m_128461_("dorrirel:light_type");
        LightType lightType = LightType.fromId(lightId);
        // An id that LightType.fromId does not recognise gives null, and the slot is then left
        // without an icon.
        if (lightType == null) return false;

        // The switch expression has no default branch, so a LightType constant added without a
        // texture here stops compilation.
        ResourceLocation icon = switch (lightType) {
            case TORCH        -> TEX_TORCH;
            case SOUL_TORCH   -> TEX_SOUL_TORCH;
            case LANTERN      -> TEX_LANTERN;
            case SOUL_LANTERN -> TEX_SOUL_LANTERN;
            case CANDLE       -> TEX_CANDLE;
            case GLOWSTONE    -> TEX_GLOWSTONE;
        };

        // Position: bottom-right quarter of the item slot
        int ix = xOffset + 8;
        // For a slot at (100, 40), the icon is drawn at (108, 48) and covers the lower-right 8×8
        // of the 16-pixel slot.
        int iy = yOffset + 8;

        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157456_(0, icon);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();

        // A new PoseStack is used, so only the z translation below applies and none of the
        // caller's transforms do.
        var poseStack = new PoseStack();
        poseStack.m_85837_(0.0, 0.0, blitOffset + 200.0F); // draw above item

        // 8×8 region from 8×8 texture
        GuiComponent.m_93133_(poseStack, ix, iy, 0.0F, 0.0F, 8, 8, 8, 8);

        RenderSystem.m_69461_();
        return false;
    }
}
