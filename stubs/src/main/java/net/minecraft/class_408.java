package net.minecraft;

/**
 * Stand-in for Minecraft's ChatScreen: holds the text the chat opens with.
 */
public class class_408 extends class_437 {
    private final String initialText;

    public class_408(String initialText) {
        super(class_2561.method_30163("Chat"));
        this.initialText = initialText;
    }

    public String getInitialText() {
        return initialText;
    }
}
