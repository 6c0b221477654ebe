package net.minecraft;

import org.lwjgl.opengl.GL11;

/**
 * Stand-in for Minecraft's NativeImageBackedTexture: its image goes to GL the first time its id is
 * asked for, on the thread holding the GL context.
 */
public class class_1043 {
    private final class_1011 image;
    private int glId = -1;

    public class_1043(class_1011 image) {
        this.image = image;
    }

    public int method_4624() {
        if (glId == -1) {
            glId = GL11.glGenTextures();
            GL11.glBindTexture(GL11.GL_TEXTURE_2D, glId);
            GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA, image.getWidth(), image.getHeight(), 0,
                    GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, image.toRGBA());
        }
        return glId;
    }
}
