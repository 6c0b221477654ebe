/*
 * Carries an image URL taken from a GUIElement's dynamic-image fields and resolves it to a texture
 * identifier on the client. encode writes the base component fields and then the URL, and decode
 * reads them back in that order.
 */
package com.ralsadex.guimanager.common.api.component.impl;

import com.ralsadex.guimanager.client.utils.TextureUtils;
import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

/**
 * An image that can be retrieved from the internet.
 */
@NoArgsConstructor
@Getter
@Setter
public class DynamicImage extends GenericGUIComponent implements ICopyable<DynamicImage> {
    private String url;

    public DynamicImage(GUIElement element) {
        super(element.getX(), element.getY(), element.getWidth(), element.getHeight(), element.getScale(), element.getZIndex());
        this.url = element.getTextureURL();
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        super.encode(buffer);
        buffer.method_10814(url);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        super.decode(buffer);
        url = buffer.method_19772();
    }

    @Environment(EnvType.CLIENT)
    public class_2960 getTexture() {
        class_2960 id = TextureUtils.getDynamicTexture(url);
        // TextureUtils returns null until the download has finished and requests the download
        // again on each such call, so the placeholder texture is returned until a later call finds
        // the cached identifier.
        if (id == null) {
            return TextureUtils.getMissingTexture();
        }
        return id;
    }

    @Override
    public DynamicImage copy() {
        return new DynamicImage(new GUIElement(getX(), getY(), getWidth(), getHeight(), getScale(), getZIndex())
                .addImage(this.url)
        );
    }
}
