/*
 * Encodes lists into the game's packet buffer as an int count followed by the items. A reader must
 * use the matching read method at the same point in the stream, with the same element type.
 * Otherwise the count and the item data no longer line up.
 */
package com.ralsadex.guimanager.utils;

import com.ralsadex.guimanager.common.packet.NettySerializable;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public class BufferUtils {
    /**
     * Writes the size, then each element in order.
     */
    public static void writeList(@NotNull class_2540 buffer, @NotNull List<? extends NettySerializable> list) {
        // The count comes first, so readList knows how many elements to construct.
        buffer.writeInt(list.size());
        for (NettySerializable element : list) {
            element.encode(buffer);
        }
    }

    /**
     * Reads a list written by writeList. Each element is made with the public no-arg constructor of
     * clazz, then decoded.
     */
    @SneakyThrows
    public static <T extends NettySerializable> @NotNull List<T> readList(@NotNull class_2540 buffer, @NotNull Class<T> clazz) {
        // The count read here drives the loop; zero or a negative count yields an empty list.
        int size = buffer.readInt();
        List<T> output = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Needs a public no-arg constructor on clazz; the reflective exception from its
            // absence escapes unchecked through SneakyThrows.
            T element = clazz.getConstructor().newInstance();
            element.decode(buffer);
            output.add(element);
        }
        return output;
    }

    public static void writeStringList(@NotNull class_2540 buffer, @NotNull List<String> list) {
        // Uses the same int count prefix as writeList, so readStringList reads it back.
        buffer.writeInt(list.size());
        for (String s : list) {
            buffer.method_10814(s);
        }
    }

    public static @NotNull List<String> readStringList(@NotNull class_2540 buffer) {
        int size = buffer.readInt();
        List<String> output = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            output.add(buffer.method_19772());
        }
        return output;
    }
}
