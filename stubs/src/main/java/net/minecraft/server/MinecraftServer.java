package net.minecraft.server;

/**
 * Stand-in for Minecraft's server: a type that the host hands to the server-started event.
 */
public class MinecraftServer {
}
