package net.minecraft;

/**
 * Stand-in for Minecraft's ClientPlayerEntity: only its inventory screen handler.
 */
public class class_746 {
    public final class_1723 field_7498 = new class_1723();
}
