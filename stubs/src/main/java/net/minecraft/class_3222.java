package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's ServerPlayerEntity: a joined player's name and UUID.
 */
public class class_3222 {
    private final String name;
    private final UUID uuid;

    public class_3222(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    @Override
    public String toString() {
        return name;
    }
}
