package io.wispforest.owo.ui.util;

import io.wispforest.owo.ui.core.CursorStyle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for owo-lib's CursorAdapter: sets the client window's cursor through GLFW and prints the
 * style.
 */
public final class CursorAdapter {
    private static final Map<CursorStyle, Long> cursors = new ConcurrentHashMap<>();
    private final long window;

    private CursorAdapter(long window) {
        this.window = window;
    }

    public static CursorAdapter ofClientWindow() {
        return new CursorAdapter(class_310.method_1551().method_22683().method_4490());
    }

    public void applyStyle(CursorStyle style) {
        long cursor = style.glfw() == 0 ? 0 : cursors.computeIfAbsent(style, s -> GLFW.glfwCreateStandardCursor(s.glfw()));
        GLFW.glfwSetCursor(window, cursor);
        // This printout is added by the stub; owo-lib's adapter only sets the cursor.
        System.out.println("[cursor] " + style);
    }
}
