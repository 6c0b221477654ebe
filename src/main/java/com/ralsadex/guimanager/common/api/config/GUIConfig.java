/*
 * Holds a texture prefix and an ordered list of GUI elements. It writes both to a class_2540
 * buffer and reads them back in the same order, and it copies itself by running the element list
 * through CopyUtils.
 */
package com.ralsadex.guimanager.common.api.config;

import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.packet.NettySerializable;
import com.ralsadex.guimanager.utils.BufferUtils;
import com.ralsadex.guimanager.utils.CopyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class GUIConfig implements NettySerializable, ICopyable<GUIConfig> {
    public String texturePrefix = "";
    public List<GUIElement> guiElements = new ArrayList<>();

    public GUIConfig(String texturePrefix) {
        this.texturePrefix = texturePrefix;
    }

    public GUIConfig(List<GUIElement> guiElements) {
        this.guiElements = guiElements;
    }

    /**
     * Appends to whatever list is held, which may be one passed in by a constructor, so that list
     * must accept additions.
     */
    public void addElements(GUIElement... elements) {
        guiElements.addAll(Arrays.asList(elements));
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        buffer.method_10814(texturePrefix);
        BufferUtils.writeList(buffer, guiElements);
    }

    /**
     * Reads fields in the order encode wrote them, prefix string first and then the element list;
     * changing the order on one side only breaks decoding.
     */
    @Override
    public void decode(@NotNull class_2540 buffer) {
        texturePrefix = buffer.method_19772();
        guiElements = BufferUtils.readList(buffer, GUIElement.class);
    }

    @Override
    public GUIConfig copy() {
        // Only the element list goes through CopyUtils.copy; the prefix String is shared, since a
        // String cannot change.
        return new GUIConfig(this.texturePrefix, CopyUtils.copy(this.guiElements));
    }
}
