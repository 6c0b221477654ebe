package net.fabricmc.fabric.api.networking.v1;

/**
 * Stand-in for Fabric API's PacketSender: a type only.
 */
public interface PacketSender {
}
