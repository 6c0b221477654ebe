package net.minecraft;

/**
 * Stand-in for Minecraft's ServerCommandSource: a type only.
 */
public class class_2168 {
}
