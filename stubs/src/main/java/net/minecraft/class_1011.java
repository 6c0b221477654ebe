package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.lwjgl.BufferUtils;

/**
 * Stand-in for Minecraft's NativeImage: pixels read from PNG data.
 */
public class class_1011 {
    /**
     * Pixels sit in a heap BufferedImage here with nothing to free, unlike Minecraft's
     * NativeImage, which holds native memory until closed.
     */
    private final BufferedImage image;

    private class_1011(BufferedImage image) {
        this.image = image;
    }

    public class_1011(int width, int height) {
        this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB));
    }

    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) {
            throw new IOException("not an image");
        }
        return new class_1011(image);
    }

    /**
     * The pixel's colour as ARGB.
     */
    public int method_4315(int x, int y) {
        return image.getRGB(x, y);
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    ByteBuffer toRGBA() {
        ByteBuffer pixels = BufferUtils.createByteBuffer(getWidth() * getHeight() * 4);
        for (int y = 0; y < getHeight(); y++) {
            for (int x = 0; x < getWidth(); x++) {
                int argb = image.getRGB(x, y);
                pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
            }
        }
        return pixels.flip();
    }
}
