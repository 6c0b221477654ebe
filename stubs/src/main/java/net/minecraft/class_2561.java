package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.IOException;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.gson.GsonComponentSerializer;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

/**
 * Stand-in for Minecraft's Text: holds an adventure Component and hands JSON and plain text on to
 * adventure's serializers.
 */
public final class class_2561 {
    private final Component component;

    public class_2561(Component component) {
        this.component = component;
    }

    public static class_2561 method_30163(String string) {
        return new class_2561(Component.text(string));
    }

    public String getString() {
        return PlainTextComponentSerializer.plainText().serialize(component);
    }

    public Component getComponent() {
        return component;
    }

    @Override
    public String toString() {
        return getString();
    }

    /**
     * Stand-in for Text.Serializer: JSON both ways. Reading is strict, so text that is not JSON
     * throws.
     */
    public static class class_2562 {
        private static final Gson GSON = new Gson();

        public static String method_10867(class_2561 text) {
            return GsonComponentSerializer.gson().serialize(text.component);
        }

        public static class_2561 method_10877(String json) {
            JsonElement element;
            try {
                element = GSON.getAdapter(JsonElement.class).fromJson(json);
            } catch (IOException e) {
                throw new JsonParseException(e);
            }
            return element.isJsonNull() ? null : new class_2561(GsonComponentSerializer.gson().deserializeFromTree(element));
        }
    }
}
