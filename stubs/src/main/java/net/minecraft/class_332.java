package net.minecraft;

import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's DrawContext: prints one line per draw call, with positions after the
 * matrix stack.
 */
public class class_332 {
    private final class_4587 matrices = new class_4587();

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("[draw] fill %s to %s colour %08x%n", at(x1, y1), at(x2, y2), color);
    }

    public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        // Only the texture, position and size are printed; the UV region and texture size
        // arguments are ignored here, whereas DrawContext samples that region.
        System.out.printf("[draw] texture %s at %s size %dx%d%n", texture, at(x, y), width, height);
    }

    public int method_35720(class_327 textRenderer, class_5481 text, int x, int y, int color) {
        class_327.print(text.text(), matrices.method_23760().method_23761(), x, y);
        return x + textRenderer.method_30880(text);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        class_327.print(text.getString(), matrices.method_23760().method_23761(), x, y);
        return x + textRenderer.method_27525(text);
    }

    private String at(int x, int y) {
        Vector3f point = matrices.method_23760().method_23761().transformPosition(x, y, 0, new Vector3f());
        return Math.round(point.x) + "," + Math.round(point.y);
    }
}
