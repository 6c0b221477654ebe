package dev.dranovio.logger;

/**
 * Stand-in for the dranovio debugger: whether the last built Printer turned debug output on.
 */
public final class Debugger {
    static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
