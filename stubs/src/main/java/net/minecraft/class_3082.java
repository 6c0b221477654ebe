package net.minecraft;

/**
 * Stand-in for Minecraft's MessageCommand, the target of MessageCommandMixin: a type only.
 */
public class class_3082 {
}
