package net.kyori.adventure.platform.fabric;

import net.kyori.adventure.text.Component;
import net.minecraft.class_2561;

/**
 * Stand-in for adventure-platform-fabric's FabricAudiences: turns a Component into the game's Text.
 */
public interface FabricAudiences {
    default class_2561 toNative(Component component) {
        return new class_2561(component);
    }
}
