package net.minecraft;

/**
 * Stand-in for Minecraft's GameOptions: the text background colour is the one asked for.
 */
public class class_315 {
    public int method_19344(int fallbackColor) {
        return fallbackColor;
    }
}
