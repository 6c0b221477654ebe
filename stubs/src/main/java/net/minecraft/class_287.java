package net.minecraft;

/**
 * Stand-in for Minecraft's BufferBuilder: a type only.
 */
public class class_287 {
}
