/*
 * Restricts packets to the client-to-server direction. The client-side receive and execute and the
 * server-to-player send all throw IllegalStateException.
 */
package com.ralsadex.guimanager.common.packet;

import net.minecraft.class_2540;
import net.minecraft.class_3222;

public interface C2SPacket extends Packet {
    @Override
    default void receive(class_2540 buffer){
        throw new IllegalStateException("Received C2S packet on the client");
    }

    @Override
    default void execute(){
        throw new IllegalStateException("Tried to execute C2S packet on the client");
    }


    @Override
    default void send(class_3222 player){
        throw new IllegalStateException("Cannot send C2S packets from the client");
    }
}
