/*
 * Registers a client receiver for each concrete S2CPacket subtype found by the shared reflection
 * scan. Each type gets one instance built with its public no-argument constructor. That single
 * instance's receive method then handles every buffer that arrives on its identifier.
 */
package com.ralsadex.guimanager.client.manager;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.packet.Packet;
import com.ralsadex.guimanager.common.packet.S2CPacket;

import dev.dranovio.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

/**
 * The type Client packet manager.
 */
public class ClientPacketManager {

    /**
     * Instantiates a new Client packet manager.
     */
    public ClientPacketManager() {
        registerPackets();
    }

    /**
     * Register packets.
     */
    public void registerPackets() {
        Logger.good("Registering client only packets");

        for (Class<? extends Packet> clazz : MythicalGUI.getInstance().getReflections().getSubTypesOf(S2CPacket.class)) {
            // Abstract types and interfaces cannot be instantiated, so they get no receiver.
            if (Modifier.isAbstract(clazz.getModifiers()) || clazz.isInterface()) {
                Logger.warn("Skipping abstract class / interface " + clazz.getName());
                continue;
            }

            Packet packet;
            try {
                // getConstructor finds only a public no-argument constructor; if there is none, or
                // it fails, the type is logged and left unregistered.
                packet = clazz.getConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException |
                     NoSuchMethodException e) {
                Logger.error("Class " + clazz.getName() + " does not have a no args constructor");
                continue;
            }

            Logger.log("Registering packet " + clazz.getName());

            // The lambda captures this one packet object, so every incoming packet of this type
            // reuses it. Any state that receive stores on it is shared between receipts.
            ClientPlayNetworking.registerGlobalReceiver(packet.getPacketIdentifier(), (client, handler, buffer, responseSender) -> {
                packet.receive(buffer);
            });
        }
    }
}
