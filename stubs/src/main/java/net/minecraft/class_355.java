package net.minecraft;

/**
 * Stand-in for Minecraft's PlayerListHud, the target of PlayerListHudMixin: a type only.
 */
public class class_355 {
}
