/*
 * Carries a list of URL strings from server to client. The sender builds it from one URL or from a
 * list. encode writes the list through BufferUtils and decode replaces it with the list read back.
 * execute hands each URL, in list order, to the client download manager.
 */
package com.ralsadex.guimanager.common.packet.impl.s2c;

import com.ralsadex.guimanager.client.MythicalGUIClient;
import com.ralsadex.guimanager.common.packet.S2CPacket;
import com.ralsadex.guimanager.utils.BufferUtils;

import java.util.List;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class DownloadAssetsPacket implements S2CPacket {
    private List<String> urls;

    public DownloadAssetsPacket(String url) {
        // List.of gives an immutable one-element list and throws if url is null.
        this.urls = List.of(url);
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        BufferUtils.writeStringList(buffer, this.urls);

        this.printSelfVariable(true);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.urls = BufferUtils.readStringList(buffer);

        this.printSelfVariable(false);
    }

    @Override
    public void execute() {
        for (String url : this.urls) {
            MythicalGUIClient.getInstance().getDownloadManager().download(url);
        }
    }

    public DownloadAssetsPacket(List<String> urls) {
        this.urls = urls;
    }

    /**
     * Receiving-side constructor; urls stays null until decode fills it, so execute must not run
     * before decode.
     */
    public DownloadAssetsPacket() {}
}
