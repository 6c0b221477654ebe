package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;

/**
 * Stand-in for Minecraft's MessageCommand, the target of MessageCommandMixin: registering it only
 * prints that /msg was registered.
 */
public class class_3082 {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        System.out.println("[commands] registered /msg");
    }
}
