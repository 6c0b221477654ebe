package com.ralsadex.guimanager.utils;

import com.ralsadex.guimanager.common.api.ICopyable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CopyUtils {
    /**
     * Copies a list of ICopyable objects
     *
     * @param objects The objects to copy
     * @param <T>     The type of the object to copy
     * @return A list of the copied objects
     */
    public static <T extends ICopyable<T>> @NotNull List<T> copy(@NotNull List<T> objects) {
        // Null elements are skipped, so the result can be shorter than the input; order of the
        // rest is kept.
        List<T> output = new ArrayList<>();
        for (T object : objects) {
            if (object == null) {
                continue;
            }
            // Each element's own copy() result is added, so the returned list never shares
            // elements with the input.
            output.add(object.copy());
        }
        return output;
    }

    /**
     * Copies a list of ICopyable objects and adds the new objects to the list
     *
     * @param objects      The objects to copy
     * @param objectsToAdd The objects to add to the list
     * @param <T>          The type of the object to copy
     * @return A list of the copied objects with the new objects added
     */
    @SafeVarargs
    public static <T extends ICopyable<T>> @NotNull List<T> copyAndAdd(@NotNull List<T> objects, T... objectsToAdd) {
        List<T> output = new ArrayList<>(copy(objects));
        // An explicit null array, rather than no arguments, returns just the copies of objects.
        if (objectsToAdd == null) {
            return output;
        }
        // Added items go after the copied list, in argument order, with nulls skipped.
        for (T object : objectsToAdd) {
            if (object == null) {
                continue;
            }
            output.add(object.copy());
        }
        return output;
    }
}
