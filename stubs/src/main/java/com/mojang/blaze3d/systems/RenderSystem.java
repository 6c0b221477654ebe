package com.mojang.blaze3d.systems;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for Minecraft's RenderSystem: the draw calls are printed, not rendered, so the render
 * state has no effect. Texture binds go to GL, as size queries read the bound texture.
 */
public class RenderSystem {
    public static void bindTexture(int texture) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture);
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
