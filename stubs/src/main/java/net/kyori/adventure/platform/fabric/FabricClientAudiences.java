package net.kyori.adventure.platform.fabric;

/**
 * Stand-in for adventure-platform-fabric's client audiences.
 */
public final class FabricClientAudiences implements FabricAudiences {
    public static FabricClientAudiences of() {
        return new FabricClientAudiences();
    }
}
