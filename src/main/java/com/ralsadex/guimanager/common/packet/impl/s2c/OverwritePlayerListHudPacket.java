/*
 * Replaces the client's player list with one sent by the server. PlayerList encodes and decodes
 * its own contents. This packet only creates an empty instance when decoding and, on execute,
 * hands the result to the client interface.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class OverwritePlayerListHudPacket implements S2CPacket {
    private PlayerList playerList;

    @Override
    public void encode(@NotNull class_2540 buffer) {
        this.playerList.encode(buffer);

        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.playerList = new PlayerList();
        this.playerList.decode(buffer);

        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        MythicalGUI.getInstance().getClientInterface().overwritePlayerList(this.playerList);
    }

    public OverwritePlayerListHudPacket(PlayerList playerList) {
        this.playerList = playerList;
    }

    /**
     * Receiving-side constructor; playerList is null until decode runs, so calling encode or
     * execute before that throws.
     */
    public OverwritePlayerListHudPacket() {}

    public PlayerList getPlayerList() {
        return this.playerList;
    }
}
