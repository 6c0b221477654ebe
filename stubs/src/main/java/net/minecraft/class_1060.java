package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Minecraft's TextureManager: registered textures first, then the PNG at
 * assets/namespace/path on the class path, else a 16x16 blank.
 */
public class class_1060 {
    private final Map<class_2960, class_1043> textures = new ConcurrentHashMap<>();
    private final AtomicInteger dynamicCount = new AtomicInteger();

    public class_1043 method_4619(class_2960 id) {
        return textures.computeIfAbsent(id, class_1060::load);
    }

    public class_2960 method_4617(String prefix, class_1043 texture) {
        class_2960 id = new class_2960("minecraft", "dynamic/" + prefix + "_" + dynamicCount.incrementAndGet());
        textures.put(id, texture);
        return id;
    }

    private static class_1043 load(class_2960 id) {
        try (InputStream in = class_1060.class.getClassLoader().getResourceAsStream("assets/" + id.namespace() + "/" + id.path())) {
            if (in != null) {
                return new class_1043(class_1011.method_4309(in));
            }
        } catch (IOException e) {
            System.out.println("[textures] unreadable " + id + ": " + e.getMessage());
        }
        // A missing or unreadable PNG gives a blank 16x16 image here, whereas Minecraft falls back
        // to its missing-texture checkerboard.
        return new class_1043(new class_1011(16, 16));
    }
}
