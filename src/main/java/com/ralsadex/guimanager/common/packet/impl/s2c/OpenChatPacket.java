/*
 * Tells the client to open chat prefilled with initialText. That string is the whole payload:
 * encode writes it, decode reads it back, and execute passes it to the client interface.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class OpenChatPacket implements S2CPacket {
    private String initialText;

    @Override
    public void encode(@NotNull class_2540 buffer) {
        // decode reads exactly one string, so nothing else may be written here.
        buffer.method_10814(this.initialText);

        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.initialText = buffer.method_19772();

        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        MythicalGUI.getInstance().getClientInterface().openChat(this.initialText);
    }

    public OpenChatPacket(String initialText) {
        this.initialText = initialText;
    }

    /**
     * Receiving-side constructor; initialText is null until decode sets it.
     */
    public OpenChatPacket() {}

    public String getInitialText() {
        return this.initialText;
    }
}
