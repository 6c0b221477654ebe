/*
 * Gson adapter that stores a SerializableText as one JSON string holding its raw textJSON, so JSON
 * text is written escaped rather than inlined.
 */
package com.ralsadex.guimanager.common.data;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.ralsadex.guimanager.common.dto.SerializableText;

import dev.dranovio.filemanager.GsonSerializer;

import java.lang.reflect.Type;

public class SerializableTextSerializer implements GsonSerializer<SerializableText> {

    @Override
    public JsonElement serialize(SerializableText src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getTextJSON());
    }

    @Override
    public SerializableText deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Reverses serialize: the string value becomes textJSON unchanged.
        return new SerializableText(json.getAsString());
    }

    /**
     * Returns the type this adapter handles.
     */
    public Class<SerializableText> getClazz() {
        return SerializableText.class;
    }
}
