package dev.dranovio.filemanager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Stand-in for the dranovio Gson serializer: both directions for one class, added to Gson settings
 * by register.
 */
public interface GsonSerializer<T> extends JsonSerializer<T>, JsonDeserializer<T> {
    Class<T> getClazz();

    default void register(GsonBuilder settings) {
        settings.registerTypeAdapter(getClazz(), this);
    }
}
