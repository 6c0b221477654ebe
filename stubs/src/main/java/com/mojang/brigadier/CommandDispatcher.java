package com.mojang.brigadier;

/**
 * Stand-in for brigadier's CommandDispatcher: a type only.
 */
public class CommandDispatcher<S> {
}
