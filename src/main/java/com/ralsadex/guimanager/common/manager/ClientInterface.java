/*
 * Forwards client-side actions (sending packets, opening a GUI or chat, replacing the player list,
 * clearing the cursor stack) to the held MythicalGUIClient. The packet-sending, openGUI and
 * openChat calls return silently when no client instance is held.
 */
package com.ralsadex.guimanager.common.manager;

import com.ralsadex.guimanager.client.MythicalGUIClient;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.packet.Packet;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenGUIPacket;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class ClientInterface {
    private MythicalGUIClient clientInstance;
    public ClientInterface(MythicalGUIClient clientInstance) {
        this.clientInstance = clientInstance;
    }

    public void sendPacketFromClient(Packet packet){
        // Encodes into a fresh buffer through NettySerializable.encode() and delegates to the
        // identifier overload, so its null check applies here too.
        sendPacketFromClient(packet.getPacketIdentifier(), packet.encode());
    }

    public void overwritePlayerList(PlayerList playerList){
        clientInstance.overwritePlayerList(playerList);
    }

    public void sendPacketFromClient(class_2960 identifier, class_2540 buf){
        // Without a client instance the packet is dropped with no error.
        if(clientInstance == null) return;
        clientInstance.sendPacketFromClient(identifier, buf);
    }


    public void openGUI(OpenGUIPacket packet){
        if(clientInstance == null) return;
        clientInstance.openGUI(packet);
    }

    public void openChat(@NotNull String initialText){
        if(clientInstance == null) return;
        clientInstance.openChat(initialText);
    }

    public void clearCursorItemStack(){
        this.clientInstance.clearCursorItemStack();
    }
}
