package com.ralsadex.guimanager.client.listener;

import com.ralsadex.guimanager.client.MythicalGUIClient;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * This class is used to listen to client disconnect events.
 */
public class PlayerConnectionListener {

    /**
     * Each instance registers another handler, so more than one instance would clear the list once
     * per instance.
     */
    public PlayerConnectionListener() {
        ClientPlayConnectionEvents.DISCONNECT.register(this::onDisconnect);
    }

    /**
     * Clears the player list when the client disconnects.
     */
    public void onDisconnect(class_634 handler, class_310 client) {
        // The list may not exist yet, so it is only cleared when present.
        if (MythicalGUIClient.getInstance().getPlayerList() != null) {
            MythicalGUIClient.getInstance().getPlayerList().clear();
        }
    }
}
