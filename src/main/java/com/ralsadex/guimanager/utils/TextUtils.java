package com.ralsadex.guimanager.utils;

import com.ralsadex.guimanager.common.dto.SerializableText;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

public class TextUtils {
    /**
     * Converts a list of SerializableTexts into a list of Texts
     *
     * @param text The list of SerializableTexts to convert
     * @return The list of Texts
     */
    public static @NotNull List<class_2561> toText(@NotNull List<SerializableText> text) {
        List<class_2561> output = new ArrayList<>();
        // Every element is converted, so the output has the input's size and order.
        for (SerializableText t : text) {
            output.add(toText(t));
        }
        return output;
    }


    /**
     * Converts a SerializableText into a Text, falling back to MiniMessage if the JSON can't be parsed
     *
     * @param text The SerializableText to convert
     * @return The Text
     */
    public static @NotNull class_2561 toText(@NotNull SerializableText text) {
        // Text not marked as JSON never reaches method_10877 and is read only as MiniMessage.
        if (text.isJSON()) {
            class_2561 output;
            try {
                // Any exception here falls back to reading the same string as MiniMessage, so bad
                // input still yields a value.
                output = class_2561.class_2562.method_10877(text.getTextJSON());
            } catch (Exception e) {
                return MiniMessageUtils.parse(text.getTextJSON());
            }
            if (output == null) {
                // A null result becomes the component parsed from an empty string, which keeps the
                // NotNull contract.
                return MiniMessageUtils.parse("");
            }
            return output;
        }
        return MiniMessageUtils.parse(text.getTextJSON());
    }

    /**
     * Converts a list of Strings into a list of SerializableTexts
     *
     * @param texts The list of Strings to convert
     * @return The list of SerializableTexts
     */
    public static @NotNull List<SerializableText> ofString(@NotNull List<String> texts) {
        List<SerializableText> output = new ArrayList<>();
        for (String text : texts) {
            // Each string is wrapped unchanged; how toText later reads it depends on its isJSON.
            output.add(new SerializableText(text));
        }
        return output;
    }

    /**
     * Converts a Text into a SerializableText
     *
     * @param text The Text to convert
     * @return The SerializableText
     */
    public static SerializableText ofText(class_2561 text) {
        // The method_10867 result is stored as-is; toText only sends it back through method_10877
        // when that SerializableText reports isJSON.
        return new SerializableText(class_2561.class_2562.method_10867(text));
    }

    /**
     * Converts a list of Texts into a list of SerializableTexts
     *
     * @param texts The list of Texts to convert
     * @return The list of SerializableTexts
     */
    public static @NotNull List<SerializableText> ofText(@NotNull List<class_2561> texts) {
        List<SerializableText> output = new ArrayList<>();
        for (class_2561 text : texts) {
            output.add(TextUtils.ofText(text));
        }
        return output;
    }
}
