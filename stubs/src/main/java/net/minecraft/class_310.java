package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.MinecraftServer;

/**
 * Stand-in for Minecraft's client (MinecraftClient): one instance with a queue of tasks that the
 * host's frame loop runs, the current screen, a hidden GL window, textures, text drawing and the
 * connection of the joined player.
 */
public class class_310 {
    private static class_310 instance;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final class_1041 window;
    private final class_1060 textureManager = new class_1060();
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public class_746 field_1724;
    public class_437 field_1755;
    private class_634 networkHandler;

    public class_310(int width, int height, int guiScale) {
        this.window = new class_1041(width, height, guiScale);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs the queued tasks on the calling thread, as the game's frame loop does.
     */
    public void runTasks() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /**
     * True while connected, since the only connection is the in-process integrated server.
     */
    public boolean method_1542() {
        return networkHandler != null;
    }

    /**
     * Joins the player to the integrated server: the client player and the connection appear.
     */
    public void join(MinecraftServer server, class_3222 player) {
        field_1724 = new class_746();
        networkHandler = new class_634(server, player);
    }

    public void leave() {
        field_1724 = null;
        networkHandler = null;
    }
}
