package net.fabricmc.loader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for the game with Fabric Loader around it, not the game: it calls the entrypoints that
 * the fabric.mod.json files on the class path name, main then client, creates the client, starts
 * the integrated server, joins a player and runs frames on the calling thread, which holds the GL
 * context.
 */
public final class GameHost {
    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client;
    public class_3222 player;

    private GameHost(class_310 client) {
        this.client = client;
    }

    public static GameHost start(int width, int height, int guiScale) throws Exception {
        for (Object mod : entrypoints("main")) {
            ((ModInitializer) mod).onInitialize();
        }
        for (Object mod : entrypoints("client")) {
            ((ClientModInitializer) mod).onInitializeClient();
        }
        GameHost host = new GameHost(new class_310(width, height, guiScale));
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(host.server);
        return host;
    }

    private static List<Object> entrypoints(String side) throws Exception {
        List<Object> mods = new ArrayList<>();
        Enumeration<URL> files = GameHost.class.getClassLoader().getResources("fabric.mod.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                JsonArray names = entrypoints == null ? null : entrypoints.getAsJsonArray(side);
                for (JsonElement name : names == null ? new JsonArray() : names) {
                    mods.add(Class.forName(name.getAsString()).getConstructor().newInstance());
                }
            }
        }
        return mods;
    }

    public class_3222 join(String name, UUID uuid) {
        player = new class_3222(name, uuid);
        client.join(server, player);
        return player;
    }

    public void disconnect() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.method_1562(), client);
        client.leave();
    }

    /**
     * One frame: the window's events, the client's queued tasks, then the current screen drawn with
     * the mouse at the given spot (scaled coordinates).
     */
    public class_437 frame(int mouseX, int mouseY) {
        GLFW.glfwPollEvents();
        client.runTasks();
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25394(new class_332(), mouseX, mouseY, 0F);
        }
        return screen;
    }

    public boolean click(int mouseX, int mouseY, int button) {
        return client.field_1755 != null && client.field_1755.method_25402(mouseX, mouseY, button);
    }
}
