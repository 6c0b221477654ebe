/*
 * On construction, registers a server receiver for each concrete C2SPacket subtype found by the
 * mod's Reflections scan. Each type is instantiated once, and that single instance decodes and
 * executes every incoming packet of its type.
 */
package com.ralsadex.guimanager.common.manager;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.common.packet.C2SPacket;
import com.ralsadex.guimanager.common.packet.Packet;

import dev.dranovio.logger.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ServerPacketManager {
    public ServerPacketManager(){
        registerPackets();
    }

    public void registerPackets(){
        Logger.good("Registering server (common) packets");
        for (Class<? extends Packet> clazz : MythicalGUI.getInstance().getReflections().getSubTypesOf(C2SPacket.class)) {
            if(Modifier.isAbstract(clazz.getModifiers()) || clazz.isInterface()) {
                Logger.warn("Skipping abstract class / interface " + clazz.getName());
                continue;
            }
            Packet packet;
            try {
                // getConstructor only finds a public no-argument constructor; a type without one
                // is logged and left unregistered.
                packet = clazz.getConstructor().newInstance();
            } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                Logger.error("Class " + clazz.getName() + " does not have a no args constructor");
                continue;
            }
            Logger.log("Registering packet " + clazz.getName());
            ServerPlayNetworking.registerGlobalReceiver(packet.getPacketIdentifier(), (server, player, handler, buf, responseSender) -> {
                // The shared instance's fields are overwritten by decode, so locking it keeps two
                // receptions from interleaving decode and execute.
                synchronized (packet) {
                    packet.receive(player, buf);
                }
            });
        }
    }
}
