package net.minecraft;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.opengl.GL;

/**
 * Stand-in for Minecraft's Window: a hidden GLFW window whose GL context is current on the thread
 * that made it, with a fixed gui scale.
 */
public class class_1041 {
    private final long handle;
    private final int width;
    private final int height;
    private final int guiScale;

    public class_1041(int width, int height, int guiScale) {
        GLFWErrorCallback.createPrint(System.err).set();
        if (!GLFW.glfwInit()) {
            throw new IllegalStateException("GLFW could not start: no display (run under xvfb-run)");
        }
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(width, height, "Minecraft", 0, 0);
        if (handle == 0) {
            throw new IllegalStateException("GLFW could not open a window");
        }
        GLFW.glfwMakeContextCurrent(handle);
        GL.createCapabilities();
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    /**
     * Integer division rounds down here, so 854 at scale 3 gives 284, whereas Minecraft rounds the
     * scaled width up, to 285.
     */
    public int method_4486() {
        return width / guiScale;
    }

    public int method_4502() {
        return height / guiScale;
    }

    public int method_4480() {
        return width;
    }

    public int method_4507() {
        return height;
    }

    public double method_4495() {
        return guiScale;
    }

    public long method_4490() {
        return handle;
    }
}
