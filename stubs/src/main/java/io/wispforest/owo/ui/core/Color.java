package io.wispforest.owo.ui.core;

/**
 * Stand-in for owo-lib's Color: components from 0 to 1, packed as ARGB.
 */
public record Color(float red, float green, float blue, float alpha) {
    public int argb() {
        return (int) (alpha * 255) << 24 | (int) (red * 255) << 16 | (int) (green * 255) << 8 | (int) (blue * 255);
    }
}
