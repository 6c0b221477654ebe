package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Fabric API's server networking over the one in-process connection: what the server
 * sends to the joined player reaches the client's receivers.
 */
public final class ServerPlayNetworking {
    private static final Map<class_2960, PlayChannelHandler> receivers = new ConcurrentHashMap<>();

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return receivers.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        class_310 client = class_310.method_1551();
        class_634 connection = client == null ? null : client.method_1562();
        if (connection == null || connection.getPlayer() != player) {
            System.out.println("[network] " + player + " is not connected, dropped " + channel);
            return;
        }
        ClientPlayNetworking.receive(channel, buf);
    }

    /**
     * Hands a packet that the client sent to this channel's receiver, as the connection's player.
     */
    public static void receive(class_634 connection, class_2960 channel, class_2540 buf) {
        PlayChannelHandler handler = receivers.get(channel);
        if (handler == null) {
            System.out.println("[network] no server receiver for " + channel + ", dropped");
            return;
        }
        handler.receive(connection.getServer(), connection.getPlayer(), null, buf, null);
    }

    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
