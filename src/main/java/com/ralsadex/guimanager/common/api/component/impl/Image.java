/*
 * Holds a texture reference and turns it into a resource identifier. getTexture takes an optional
 * namespace before a colon and uses the given folder only when no namespace is present. It also
 * drops a leading slash from the path and appends .png when it is missing. encode and decode write
 * and read the base fields followed by the texture string, in matching order.
 */
package com.ralsadex.guimanager.common.api.component.impl;

import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;

import lombok.NoArgsConstructor;
import lombok.Setter;

import net.minecraft.class_2540;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

/**
 * Image component for a gui library.
 */
@NoArgsConstructor
@Setter
public class Image extends GenericGUIComponent implements ICopyable<Image> {
    private String texture;

    public Image(GUIElement element) {
        super(element.getX(), element.getY(), element.getWidth(), element.getHeight(), element.getScale(), element.getZIndex());
        this.texture = element.getTexture();
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        super.encode(buffer);
        buffer.method_10814(texture);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        super.decode(buffer);
        texture = buffer.method_19772();
    }

    /**
     * Retrieves the image identifier / path.
     *
     * @return The image used.
     */
    public class_2960 getTexture() {
        // An empty folder becomes "/" and is then cleared, so no folder prefix is added.
        return getTexture("");
    }

    /**
     * Retrieves the image identifier / path.
     *
     * @param textureFolder The folder the image is in.
     * @return The image used.
     */
    public class_2960 getTexture(String textureFolder) {
        boolean hasDomain = false;
        String domain = "gui_manager";
        String path = texture;
        String[] textureSplit = path.split(":");
        // Only the first two parts are used: "minecraft:block/stone" gives namespace minecraft and
        // path block/stone.
        if (textureSplit.length != 1) {
            domain = textureSplit[0];
            path = textureSplit[1];
            hasDomain = true;
        }
        if (!textureFolder.endsWith("/")) {
            textureFolder = textureFolder + "/";
        }
        // Example: texture "icons/star" with folder "textures/gui" gives
        // gui_manager:textures/gui/icons/star.png. "mod:icons/star" ignores the folder and gives
        // mod:icons/star.png.
        if (textureFolder.equals("/") || hasDomain) {
            textureFolder = "";
        }
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (!path.endsWith(".png")) {
            path = path + ".png";
        }
        return new class_2960(domain + ":" + textureFolder + path);
    }

    @Override
    public Image copy() {
        return new Image(new GUIElement(getX(), getY(), getWidth(), getHeight(), getScale(), getZIndex())
                .addImage(this.texture)
        );
    }
}
