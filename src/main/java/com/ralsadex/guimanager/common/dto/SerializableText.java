/*
 * Wraps a text string that may be JSON, replaces placeholders in place and copies into a new
 * holder. The no-argument constructor leaves the text null.
 */
package com.ralsadex.guimanager.common.dto;

import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.IParsable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor(force = true)
public class SerializableText implements IParsable, ICopyable<SerializableText> {
    private String textJSON;

    public SerializableText(String textJSON) {
        this.textJSON = textJSON;
    }

    /**
     * True only when Gson parses the text without throwing JsonSyntaxException.
     */
    public boolean isJSON() {
        try {
            JsonParser.parseString(textJSON);
            return true;
        } catch (JsonSyntaxException ex) {
            return false;
        }
    }

    @Override
    public void parse(String placeholder, String value) {
        // Replaces every literal occurrence, with no regex: "Hi {n}" with ("{n}", "3") becomes "Hi
        // 3".
        textJSON = textJSON.replace(placeholder, value);
    }

    @Override
    public SerializableText copy() {
        return new SerializableText(this.getTextJSON());
    }
}
