package net.minecraft;

/**
 * Stand-in for Minecraft's Screen: a title, a size, and closing clears the client's screen.
 */
public abstract class class_437 implements class_4068 {
    protected final class_2561 title;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void method_25426() {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
