package com.ralsadex.guimanager.utils;

import com.ralsadex.guimanager.MythicalGUI;

import dev.dranovio.messagebuilder.MessageBuilder;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.minecraft.class_2561;

public class MiniMessageUtils {
    /**
     * Parse a MiniMessage string into a Text component
     *
     * @param message The MiniMessage string
     * @return The Text component
     */
    public static class_2561 parse(String message) {
        return toNative(toComponent(message));
    }

    /**
     * Parse a MessageBuilder into a Text component
     *
     * @param message The MessageBuilder
     * @return The Text component
     */
    public static class_2561 parse(MessageBuilder message) {
        // The builder is rendered first, then read as MiniMessage text like any other string.
        return parse(message.parse());
    }

    /**
     * Converts a Component to a Native Text
     *
     * @param component The Component
     * @return The Native Text
     */
    public static class_2561 toNative(Component component) {
        // This goes through the adventure handle held by the MythicalGUI instance, so it only
        // works once that instance exists.
        return MythicalGUI.getInstance().getAdventure().toNative(component);
    }

    /**
     * Deserialize a MiniMessage string into a Component
     *
     * @param message The MiniMessage string
     * @return The Component
     */
    public static Component toComponent(String message) {
        // This uses the default MiniMessage instance, so only its standard tags are recognised.
        return MiniMessage.miniMessage().deserialize(message);
    }
}
