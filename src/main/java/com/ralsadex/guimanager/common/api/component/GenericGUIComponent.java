package com.ralsadex.guimanager.common.api.component;

import com.ralsadex.guimanager.common.packet.NettySerializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

/**
 * Position, size, scale and depth shared by every GUI component. Written before the component's
 * own data, so subclasses call super.encode and super.decode first.
 */
@Getter
@NoArgsConstructor
@AllArgsConstructor
public abstract class GenericGUIComponent implements NettySerializable {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected float scale;
    protected int zIndex;

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.writeInt(x);
        buffer.writeInt(y);
        buffer.writeInt(width);
        buffer.writeInt(height);
        buffer.writeFloat(scale);
        buffer.writeInt(zIndex);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        x = buffer.readInt();
        y = buffer.readInt();
        width = buffer.readInt();
        height = buffer.readInt();
        scale = buffer.readFloat();
        zIndex = buffer.readInt();
    }
}
