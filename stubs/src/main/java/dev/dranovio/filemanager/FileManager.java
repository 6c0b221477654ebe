package dev.dranovio.filemanager;

import com.google.gson.GsonBuilder;

/**
 * Stand-in for the dranovio file manager: holds the shared Gson settings.
 */
public final class FileManager {
    private static final FileManager INSTANCE = new FileManager();
    private final GsonBuilder gsonSettings = new GsonBuilder();

    public static FileManager instance() {
        return INSTANCE;
    }

    public GsonBuilder gsonSettings() {
        return gsonSettings;
    }
}
