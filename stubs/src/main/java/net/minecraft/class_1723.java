package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerScreenHandler: keeps the stack held on the cursor.
 */
public class class_1723 {
    private class_1799 cursorStack = class_1799.field_8037;

    public void method_34254(class_1799 stack) {
        this.cursorStack = stack;
    }

    public class_1799 method_34255() {
        return cursorStack;
    }
}
