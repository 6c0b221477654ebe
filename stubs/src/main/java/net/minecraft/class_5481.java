package net.minecraft;

/**
 * Stand-in for Minecraft's OrderedText: one wrapped line.
 */
public record class_5481(String text) {
}
