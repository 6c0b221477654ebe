/*
 * Base contract for networked messages. It derives a channel identifier from the class name and
 * couples decoding with execution on receipt. It sends either to a player through
 * ServerPlayNetworking or to the server through the client interface.
 */
package com.ralsadex.guimanager.common.packet;

import com.ralsadex.guimanager.MythicalGUI;

import dev.dranovio.logger.Logger;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.NotNull;

public interface Packet extends NettySerializable {

    @NotNull
    default String getPacketID(){
        // Example: ExecuteCallbackPacket in package com.ralsadex.guimanager.common.packet.impl.c2s
        // becomes com_ralsadex_guimanager_common_packet_impl_c2s_executecallbackpacket.
        return this.getClass().getName().replace(".","_").toLowerCase();
    }

    default class_2960 getPacketIdentifier(){
        return new class_2960("mythical_network", this.getPacketID());
    }

    default void receive(class_3222 player, class_2540 buffer){
        // Decoding first means execute sees the received values in the packet's own fields.
        decode(buffer);
        execute(player);
    }

    default void receive(class_2540 buffer){
        decode(buffer);
        execute();
    }

    void execute(class_3222 player);
    void execute();

    default void send(class_3222 player){
        ServerPlayNetworking.send(player, getPacketIdentifier(), encode());
    }

    /**
     * @deprecated Use {@link #send(class_3222)}
     */
    @Deprecated(forRemoval = true)
    default void sendToPlayer(class_3222 player){
        send(player);
    }

    default void send(){
        // Routed through ClientInterface, which drops the packet when no client instance is held.
        MythicalGUI.getInstance().getClientInterface().sendPacketFromClient(this);
    }

    /**
     * @deprecated Use {@link #send()}
     */
    @Deprecated(forRemoval = true)
    default void sendToServer(){
        send();
    }

    @SneakyThrows
    default void printSelfVariable(boolean encoding){
        // Does nothing unless debug mode is on; @SneakyThrows lets reflective access errors
        // propagate unchecked.
        if(!MythicalGUI.getInstance().isDebug()) return;

        Logger.log("=====================================");
        Logger.log((encoding ? "Encoding" : "Decoding") + " " + this.getPacketID());
        // Only fields declared on the concrete class are printed, not inherited ones.
        for (Field field : this.getClass().getDeclaredFields()){
            field.setAccessible(true);

            String name = field.getName();
            Object data = field.get(this);

            Logger.log(name + ": " + data);
        }
        Logger.log("=====================================");
    }
}
