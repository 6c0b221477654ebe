package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in for Minecraft's TextRenderer: every character advances 6 pixels, lines are 9 high, and
 * each draw prints the text with its position after the matrix.
 */
public class class_327 {
    private static final int ADVANCE = 6;
    public final int field_2000 = 9;

    public int method_27525(class_2561 text) {
        return text.getString().length() * ADVANCE;
    }

    public int method_30880(class_5481 text) {
        return text.text().length() * ADVANCE;
    }

    /**
     * Breaks the text into lines of at most width pixels, at spaces where it can.
     */
    public List<class_5481> method_1728(class_2561 text, int width) {
        int perLine = Math.max(1, width / ADVANCE);
        List<class_5481> lines = new ArrayList<>();
        for (String paragraph : text.getString().split("\n")) {
            String rest = paragraph;
            while (rest.length() > perLine) {
                int cut = rest.lastIndexOf(' ', perLine);
                cut = cut > 0 ? cut : perLine;
                lines.add(new class_5481(rest.substring(0, cut)));
                rest = rest.substring(cut).stripLeading();
            }
            lines.add(new class_5481(rest));
        }
        return lines;
    }

    public int method_30882(class_2561 text, float x, float y, int color, boolean shadow, Matrix4f matrix,
                            class_4597 vertexConsumers, class_6415 layerType, int backgroundColor, int light) {
        print(text.getString(), matrix, x, y);
        return (int) x + method_27525(text);
    }

    static void print(String text, Matrix4f matrix, float x, float y) {
        Vector3f point = matrix.transformPosition(x, y, 0, new Vector3f());
        System.out.printf("[draw] text \"%s\" at %d,%d%n", text, Math.round(point.x), Math.round(point.y));
    }

    /**
     * Stand-in for TextRenderer.TextLayerType.
     */
    public enum class_6415 {
        field_33993
    }
}
