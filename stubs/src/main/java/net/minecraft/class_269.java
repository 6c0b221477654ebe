package net.minecraft;

/**
 * Stand-in for Minecraft's the scoreboard: a type only.
 */
public class class_269 {
}
