package net.kyori.adventure.platform.fabric;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for adventure-platform-fabric's server audiences.
 */
public final class FabricServerAudiences implements FabricAudiences {
    /**
     * Ignores the server, unlike adventure-platform-fabric, whose audiences belong to the given
     * server.
     */
    public static FabricServerAudiences of(MinecraftServer server) {
        return new FabricServerAudiences();
    }
}
