/*
 * Restricts packets to the server-to-client direction. Receiving or executing with a player and
 * the client-side send() all throw IllegalStateException.
 */
package com.ralsadex.guimanager.common.packet;

import net.minecraft.class_2540;
import net.minecraft.class_3222;

public interface S2CPacket extends Packet {
    @Override
    default void receive(class_3222 player, class_2540 buffer){
        throw new IllegalStateException("Received S2C packet on the server");
    }

    @Override
    default void execute(class_3222 player){
        throw new IllegalStateException("Tried to execute S2C packet on the server");
    }

    @Override
    default void send(){
        throw new IllegalStateException("Cannot send S2C packets from the server");
    }


}
