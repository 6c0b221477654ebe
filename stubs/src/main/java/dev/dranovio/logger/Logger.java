package dev.dranovio.logger;

/**
 * Stand-in for the dranovio logger: prints each line with its level.
 */
public final class Logger {
    public static void good(String message) {
        print("GOOD", message);
    }

    public static void log(String message) {
        print("INFO", message);
    }

    public static void warn(String message) {
        print("WARN", message);
    }

    public static void error(String message) {
        print("ERROR", message);
    }

    private static void print(String level, String message) {
        System.out.println("[" + level + "] " + message);
    }
}
