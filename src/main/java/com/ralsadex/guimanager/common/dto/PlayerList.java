/*
 * Carries the player list as ordered entries plus a header and a footer text. encode writes the
 * list first and then both texts as strings built by class_2561.class_2562.method_10867, and
 * decode reads them back in that exact order.
 */
package com.ralsadex.guimanager.common.dto;

import com.ralsadex.guimanager.common.packet.NettySerializable;
import com.ralsadex.guimanager.utils.BufferUtils;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

@NoArgsConstructor
@AllArgsConstructor
@Getter
public class PlayerList implements NettySerializable {

    private List<PlayerListEntry> orderedPlayerList;
    private class_2561 header;
    private class_2561 footer;

    /**
     * Clears the held list in place, so it must be mutable, and resets header and footer to texts
     * built from an empty string.
     */
    public void clear() {
        orderedPlayerList.clear();

        header = class_2561.method_30163("");
        footer = class_2561.method_30163("");
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        BufferUtils.writeList(buffer, orderedPlayerList);

        buffer.method_10814(class_2561.class_2562.method_10867(header));
        buffer.method_10814(class_2561.class_2562.method_10867(footer));
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.orderedPlayerList = BufferUtils.readList(buffer, PlayerListEntry.class);

        this.header = class_2561.class_2562.method_10877(buffer.method_19772());
        this.footer = class_2561.class_2562.method_10877(buffer.method_19772());
    }
}
