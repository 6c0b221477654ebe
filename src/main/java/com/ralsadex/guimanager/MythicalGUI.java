/*
 * Sets up the mod's shared singleton when the mod initializes. It stores itself in a static field,
 * configures the Printer logger and builds a Reflections index over the com.ralsadex.guimanager
 * package. It then creates the server packet manager and a four-thread GUIManager, and registers a
 * text serializer with the FileManager's Gson settings. The server and its adventure audiences are
 * filled in only when SERVER_STARTED fires, so getServer returns null before that. The client side
 * injects its ClientInterface and adventure audiences through the setters. Other code reaches all
 * of this through getInstance, which is null until onInitialize has run.
 */
package com.ralsadex.guimanager;

import com.ralsadex.guimanager.common.data.SerializableTextSerializer;
import com.ralsadex.guimanager.common.manager.ClientInterface;
import com.ralsadex.guimanager.common.manager.GUIManager;
import com.ralsadex.guimanager.common.manager.ServerPacketManager;

import dev.dranovio.filemanager.FileManager;
import dev.dranovio.logger.Printer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.kyori.adventure.platform.fabric.FabricAudiences;
import net.kyori.adventure.platform.fabric.FabricServerAudiences;
import net.minecraft.server.MinecraftServer;

import org.reflections.Reflections;
import org.reflections.scanners.Scanners;
import org.reflections.util.ConfigurationBuilder;

public class MythicalGUI implements ModInitializer {

    /**
     * Assigned in onInitialize, so every static access through getInstance relies on that having
     * run first.
     */
    private static MythicalGUI instance;
    private MinecraftServer server;
    private Reflections reflections;
    private ClientInterface clientInterface;
    private ServerPacketManager serverPacketManager;
    private GUIManager guiManager;
    private FabricAudiences adventure;
    /**
     * Defaults to false and changes only through setDebug.
     */
    private boolean debug;


    @Override
    public void onInitialize() {
        instance = this;
        Printer.builder().debugToConsole(true).build();

        // Runs later, once the server has started; the adventure value set here replaces anything
        // passed earlier to setAdventure.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            this.server = server;
            this.adventure = FabricServerAudiences.of(server);

        });

        // Only annotated-method, annotated-type and subtype scanners are configured, so these are
        // the only indexes queries can use.
        this.reflections = new Reflections(new ConfigurationBuilder()
                .forPackages("com.ralsadex.guimanager")
                .setScanners(Scanners.MethodsAnnotated, Scanners.TypesAnnotated, Scanners.SubTypes)
        );

        serverPacketManager = new ServerPacketManager();

        // Each call to setGUIManagerThreads builds a new GUIManager, so a later call swaps the
        // instance that getGuiManager returns.
        setGUIManagerThreads(4);

        // Registers the serializer on the Gson settings of FileManager.instance().
        new SerializableTextSerializer().register(FileManager.instance().gsonSettings());
    }

    public void setGUIManagerThreads(int threads) {
        guiManager = new GUIManager(threads);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public Reflections getReflections() {
        return reflections;
    }

    public ClientInterface getClientInterface() {
        return clientInterface;
    }

    public ServerPacketManager getServerPacketManager() {
        return serverPacketManager;
    }

    public GUIManager getGuiManager() {
        return guiManager;
    }

    public FabricAudiences getAdventure() {
        return adventure;
    }

    public boolean isDebug() {
        return debug;
    }

    public static MythicalGUI getInstance() {
        return instance;
    }

    public void setClientInterface(ClientInterface clientInterface) {
        this.clientInterface = clientInterface;
    }

    public void setAdventure(FabricAudiences adventure) {
        this.adventure = adventure;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
