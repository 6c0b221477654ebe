package com.ralsadex.guimanager;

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

    public static synchronized GameHost host() throws Exception {
        if (host == null) {
            host = GameHost.start(1920, 1080, 2);
            host.join("Steve", UUID.nameUUIDFromBytes("Steve".getBytes()));
        }
        return host;
    }

    /**
     * Runs frames with the mouse away from everything until the condition holds; fails after 10 s.
     */
    public static void frameUntil(BooleanSupplier condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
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
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            System.setOut(original);
        }
        original.print(out);
        return out.toString();
    }

    public interface ThrowingRunnable {
        void run() throws Exception;
    }
}
