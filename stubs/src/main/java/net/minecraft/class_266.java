package net.minecraft;

/**
 * Stand-in for Minecraft's a scoreboard objective: a type only.
 */
public class class_266 {
}
