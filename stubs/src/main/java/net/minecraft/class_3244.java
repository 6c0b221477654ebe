package net.minecraft;

/**
 * Stand-in for Minecraft's ServerPlayNetworkHandler: a type only.
 */
public class class_3244 {
}
