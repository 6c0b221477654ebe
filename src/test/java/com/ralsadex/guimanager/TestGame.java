package com.ralsadex.guimanager;

import avatar.AvatarServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.GameHost;

import static org.junit.jupiter.api.Assertions.fail;

/**
 * Starts the mod once per test run as the game does, with player Steve joined, and runs frames.
 */
public final class TestGame {
    private static GameHost host;
    private static ByteArrayOutputStream output;

    public static synchronized GameHost host() throws Exception {
        if (host == null) {
            AvatarServer.start();
            host = GameHost.start(1920, 1080, 2);
            host.join("Steve", UUID.nameUUIDFromBytes("Steve".getBytes()));
        }
        return host;
    }

    /**
     * Runs frames with the mouse away from everything until the condition holds; fails after 20 s.
     */
    public static void frameUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            host().frame(0, 0);
        }
    }

    /**
     * Returns what the action printed.
     */
    public static String printed(ThrowingRunnable action) throws Exception {
        PrintStream original = System.out;
        output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        original.print(output);
        return output.toString();
    }

    /**
     * Returns what the action and the frames after it printed, once that holds the expected text.
     */
    public static String printedUntil(ThrowingRunnable action, String expected) throws Exception {
        return printed(() -> {
            action.run();
            frameUntil(() -> output.toString().contains(expected));
        });
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }
}
