// Stand-in for Mojang's RenderSystem: keeps the shader texture; shader and blending do nothing here.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static ResourceLocation shaderTexture;

    public static void m_157427_(Supplier<?> shader) {}
    public static void m_157456_(int slot, ResourceLocation texture) { shaderTexture = texture; }
    public static void m_69478_() {}
    public static void m_69453_() {}
    public static void m_69461_() {}
}
