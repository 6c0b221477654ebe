package com.ralsadex.guimanager.client.gui.components.impl;

import com.ralsadex.guimanager.client.gui.components.GenericComponent;
import com.ralsadex.guimanager.common.api.component.impl.DynamicImage;
import com.ralsadex.guimanager.common.api.component.impl.Image;

import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * The image component.
 * This component is used to display an image on the GUI.
 * The image can be dynamic.
 */
public class ImageComponent extends GenericComponent {
    /**
     * May be null; render then draws nothing.
     */
    private final class_2960 texture;

    /**
     * Instantiates a new Image component.
     *
     * @param image the image
     */
    public ImageComponent(Image image) {
        super(image);
        this.texture = image.getTexture();
    }

    /**
     * Instantiates a new Image component.
     * The texture is resolved with the given prefix.
     *
     * @param rootFolder the prefix
     * @param image      the image
     */
    public ImageComponent(String rootFolder, Image image) {
        super(image);
        // The texture is resolved with rootFolder as a prefix.
        this.texture = image.getTexture(rootFolder);
    }

    /**
     * Instantiates a new Image component.
     * This is used for a dynamic image.
     *
     * @param dynamicImage the dynamic image
     */
    public ImageComponent(DynamicImage dynamicImage) {
        super(dynamicImage);
        this.texture = dynamicImage.getTexture();
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float v) {

        // With no texture, nothing is drawn and no error is raised.
        if (this.texture == null) {
            return;
        }

        // The start point is 0,0, and both region size and texture size get the scaled dimensions.
        // With a width or height of 0, each getScaled call repeats the texture bind and query.
        drawContext.method_25293(texture, getCenteredX(), getCenteredY(), getScaledWidth(), getScaledHeight(), 0.0F, 0.0F, getScaledWidth(), getScaledHeight(), getScaledWidth(), getScaledHeight());
    }

    @Override
    public String toString() {
        return "ImageComponent{" +
                "texture=" + texture +
                "} " + super.toString();
    }

    public class_2960 getTexture() {
        return texture;
    }
}
