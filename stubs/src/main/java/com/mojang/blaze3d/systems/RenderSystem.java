package com.mojang.blaze3d.systems;

/**
 * Stand-in for Minecraft's RenderSystem: the draw calls are printed, not rendered, so the render
 * state has no effect.
 */
public class RenderSystem {
    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void enableBlend() {
    }

    public static void defaultBlendFunc() {
    }
}
