package net.minecraft;

/**
 * Stand-in for Minecraft's ClientConnection: the in-process connection is not encrypted.
 */
public class class_2535 {
    public boolean method_10771() {
        return false;
    }
}
