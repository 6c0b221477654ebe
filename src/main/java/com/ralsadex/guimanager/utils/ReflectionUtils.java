package com.ralsadex.guimanager.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReflectionUtils {
    /**
     * Gets every method with the given name that the class declares, private ones included, then
     * those of its superclasses, nearest first.
     *
     * @param clazz The class to search
     * @param name  The method name
     * @return The methods found, possibly none
     */
    public static @NotNull List<Method> getMethods(@NotNull Class<?> clazz, @NotNull String name) {
        List<Method> output = new ArrayList<>();
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(name)) {
                    output.add(method);
                }
            }
        }
        return output;
    }
}
