/*
 * Pairs a mouse button with a shift flag and sends both over a class_2540 buffer, the button as
 * its enum name followed by the flag as a boolean.
 */
package com.ralsadex.guimanager.common.api.dto;

import com.ralsadex.guimanager.common.packet.NettySerializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class ClickType implements NettySerializable {
    private MouseButton moueButton;
    private boolean shift;

    public ClickType(int mouseButtonID, boolean shift) {
        this.moueButton = MouseButton.of(mouseButtonID);
        this.shift = shift;
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.method_10814(this.moueButton.toString());
        buffer.writeBoolean(this.shift);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        // valueOf needs the exact constant name that encode wrote through toString, such as
        // "RIGHT".
        this.moueButton = MouseButton.valueOf(buffer.method_19772());
        this.shift = buffer.readBoolean();
    }

    public enum MouseButton {
        LEFT,
        MIDDLE,
        RIGHT,
        OTHER;

        /**
         * Maps raw IDs as 0 to LEFT, 1 to RIGHT and 2 to MIDDLE; every other ID, negatives
         * included, becomes OTHER. MIDDLE is ID 2 even though it is declared second.
         */
        public static MouseButton of(int buttonID) {
            return switch (buttonID) {
                case 0 -> LEFT;
                case 1 -> RIGHT;
                case 2 -> MIDDLE;
                default -> OTHER;
            };
        }
    }

}
