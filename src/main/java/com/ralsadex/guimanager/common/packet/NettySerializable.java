/*
 * Pairs writing and reading an object's data in a class_2540; decode must read fields in exactly
 * the order encode writes them.
 */
package com.ralsadex.guimanager.common.packet;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

public interface NettySerializable {
    @NotNull
    default class_2540 encode(){
        class_2540 buffer = PacketByteBufs.create();
        encode(buffer);
        return buffer;
    }
    void encode(@NotNull class_2540 buffer);
    void decode(@NotNull class_2540 buffer);
}
