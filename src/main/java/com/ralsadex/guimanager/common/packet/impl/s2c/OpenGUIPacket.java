/*
 * Sends a GUI definition to the client. The payload is a long id followed by the GUIConfig's own
 * encoding. decode reads them back in that order into a new GUIConfig. execute passes the whole
 * packet to the client interface's openGUI, with id and config reachable through the getters.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class OpenGUIPacket implements S2CPacket {
    private long id;
    private GUIConfig guiConfig;

    @Override
    public void encode(@NotNull class_2540 buffer) {
        // The id must come before the config, because decode reads the long first.
        buffer.writeLong(this.id);
        this.guiConfig.encode(buffer);

        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.id = buffer.readLong();
        // A fresh GUIConfig is built on every decode, so the config fills itself from the buffer
        // rather than reusing an earlier instance.
        this.guiConfig = new GUIConfig();
        this.guiConfig.decode(buffer);

        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        MythicalGUI.getInstance().getClientInterface().openGUI(this);
    }

    public OpenGUIPacket(long id, GUIConfig guiConfig) {
        this.id = id;
        this.guiConfig = guiConfig;
    }

    public OpenGUIPacket() {}

    public long getId() {
        return this.id;
    }

    public GUIConfig getGuiConfig() {
        return this.guiConfig;
    }
}
