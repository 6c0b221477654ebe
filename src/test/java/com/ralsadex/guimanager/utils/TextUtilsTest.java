/*
 * Checks how TextUtils.toText reads a SerializableText: JSON text keeps its content and colour,
 * MiniMessage tags are parsed, and input that is not usable JSON text is read as MiniMessage,
 * coming back unchanged when it has no tags.
 */
package com.ralsadex.guimanager.utils;

import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.dto.SerializableText;

import net.kyori.adventure.text.format.NamedTextColor;
import net.minecraft.class_2561;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TextUtilsTest {
    @BeforeAll
    static void start() throws Exception {
        TestGame.host();
    }

    private static class_2561 toText(String text) {
        return TextUtils.toText(new SerializableText(text));
    }

    @Test
    void jsonTextIsReadAsJson() {
        class_2561 text = toText("{\"text\":\"Hi\",\"color\":\"red\"}");
        assertEquals("Hi", text.getString());
        assertEquals(NamedTextColor.RED, text.getComponent().color());
    }

    @Test
    void miniMessageTextIsParsed() {
        class_2561 text = toText("<red>Hello <bold>there");
        assertEquals("Hello there", text.getString());
        assertEquals(NamedTextColor.RED, text.getComponent().color());
    }

    @Test
    void brokenJsonFallsBackToMiniMessage() {
        // One is cut-off JSON and one is JSON with no text field; both read back as their literal
        // characters.
        assertEquals("{\"text\":", toText("{\"text\":").getString());
        assertEquals("{\"foo\":1}", toText("{\"foo\":1}").getString());
    }
}
