/*
 * Server-to-client packet with no payload: encode and decode only call printSelfVariable, with
 * true when sending and false when receiving, and execute tells the client interface to clear the
 * cursor item stack.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class ClearCursorItem implements S2CPacket {
    @Override
    public void encode(@NotNull class_2540 buffer) {
        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        MythicalGUI.getInstance().getClientInterface().clearCursorItemStack();
    }
}
