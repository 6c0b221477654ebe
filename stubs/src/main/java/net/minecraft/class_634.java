package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's ClientPlayNetworkHandler: the in-process connection to the integrated
 * server, and the player it joined as there.
 */
public class class_634 {
    private final class_2535 connection = new class_2535();
    private final MinecraftServer server;
    private final class_3222 player;

    public class_634(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_2535 method_48296() {
        return connection;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 getPlayer() {
        return player;
    }
}
