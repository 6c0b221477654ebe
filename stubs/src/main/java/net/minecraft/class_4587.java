package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

/**
 * Stand-in for Minecraft's MatrixStack: a stack of JOML matrices.
 */
public class class_4587 {
    private final Deque<class_4665> stack = new ArrayDeque<>();

    public class_4587() {
        stack.push(new class_4665(new Matrix4f()));
    }

    public void method_22903() {
        stack.push(new class_4665(new Matrix4f(stack.peek().method_23761())));
    }

    public void method_22905(float x, float y, float z) {
        // Only the position matrix is scaled; Minecraft's MatrixStack also rescales the entry's
        // normal matrix.
        stack.peek().method_23761().scale(x, y, z);
    }

    public void method_22909() {
        stack.pop();
    }

    public class_4665 method_23760() {
        return stack.peek();
    }

    /**
     * Stand-in for MatrixStack.Entry: the position matrix.
     */
    public record class_4665(Matrix4f method_23761) {
    }
}
