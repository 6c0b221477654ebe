package io.wispforest.owo.ui.core;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for owo-lib's CursorStyle: the GLFW standard cursor of each style, 0 for the default.
 */
public enum CursorStyle {
    NONE(0),
    HAND(GLFW.GLFW_HAND_CURSOR);

    private final int glfw;

    CursorStyle(int glfw) {
        this.glfw = glfw;
    }

    public int glfw() {
        return glfw;
    }
}
