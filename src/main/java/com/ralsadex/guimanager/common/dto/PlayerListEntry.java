/*
 * One player-list row made of a name, a UUID, a display text and an int weight. The constructors
 * reject a null name, UUID or display text, and the shorter ones default the display text to
 * method_30163(name) and the weight to 0. encode and decode share the fixed order name, UUID
 * string, display text string, weight.
 */
package com.ralsadex.guimanager.common.dto;

import com.ralsadex.guimanager.common.packet.NettySerializable;

import java.util.UUID;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

@Getter
@NoArgsConstructor
public class PlayerListEntry implements NettySerializable {
    @NotNull
    private String name;
    @NotNull
    private UUID uuid;
    @NotNull
    private class_2561 displayName;
    private int weight;

    public PlayerListEntry(@NotNull String name, @NotNull UUID uuid, @NotNull class_2561 displayName, int weight) {
        if (name == null) {
            throw new NullPointerException("name is marked non-null but is null");
        }
        if (uuid == null) {
            throw new NullPointerException("uuid is marked non-null but is null");
        }
        if (displayName == null) {
            throw new NullPointerException("displayName is marked non-null but is null");
        }
        this.name = name;
        this.uuid = uuid;
        this.displayName = displayName;
        this.weight = weight;
    }

    public PlayerListEntry(@NotNull String name, @NotNull UUID uuid, int weight) {
        this(name, uuid, class_2561.method_30163(name), weight);
    }

    public PlayerListEntry(@NotNull String name, @NotNull UUID uuid) {
        this(name, uuid, 0);
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.method_10814(this.name);
        buffer.method_10814(this.uuid.toString());
        buffer.method_10814(class_2561.class_2562.method_10867(this.displayName));
        buffer.writeInt(this.weight);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        this.name = buffer.method_19772();
        // UUID.fromString throws IllegalArgumentException on a malformed string, which stops the
        // decode partway through.
        this.uuid = UUID.fromString(buffer.method_19772());
        class_2561 displayName = class_2561.class_2562.method_10877(buffer.method_19772());

        // If method_10877 yields null, the name-based text is used instead, so displayName stays
        // non-null as the constructors guarantee.
        this.displayName = displayName == null ? class_2561.method_30163(this.name) : displayName;
        this.weight = buffer.readInt();
    }

    /**
     * Leaves out the UUID; getString is called on displayName, which relies on it being non-null.
     */
    @Override
    public String toString() {
        return "PlayerListEntry{" +
                "name='" + name + '\'' +
                ", displayName=" + displayName.getString() +
                ", weight=" + weight +
                '}';
    }
}
