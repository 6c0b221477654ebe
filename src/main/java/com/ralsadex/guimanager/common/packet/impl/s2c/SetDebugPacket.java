/*
 * Carries one boolean from server to client as its whole payload; execute sets the MythicalGUI
 * debug flag to that value.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class SetDebugPacket implements S2CPacket {
    private boolean debug;

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.writeBoolean(this.debug);

        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.debug = buffer.readBoolean();

        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        MythicalGUI.getInstance().setDebug(this.debug);
    }

    public SetDebugPacket(boolean debug) {
        this.debug = debug;
    }

    /**
     * Receiving-side constructor; debug stays false until decode reads the real value.
     */
    public SetDebugPacket() {}
}
