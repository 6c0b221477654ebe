package com.ralsadex.guimanager.client.gui.components;

import com.mojang.blaze3d.systems.RenderSystem;
import com.ralsadex.guimanager.client.gui.components.impl.ImageComponent;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;

import net.minecraft.class_310;
import net.minecraft.class_4068;

import org.lwjgl.opengl.GL11;

/**
 * A generic GUI component.
 * This is the base class for all GUI components.
 * It contains the basic properties of a GUI component.
 * Each component can be scaled and positioned.
 */
public abstract class GenericComponent implements class_4068 {
    private int x;
    private int y;
    private int width;
    private int height;
    private float scale;
    private int zIndex;

    /**
     * Instantiates a new Generic component.
     *
     * @param component the component
     */
    public GenericComponent(GenericGUIComponent component) {
        this.x = component.getX();
        this.y = component.getY();
        this.width = component.getWidth();
        this.height = component.getHeight();
        this.scale = component.getScale();
        // Values are read once here; later changes to the source component do not reach this one.
        this.zIndex = component.getZIndex();
    }

    /**
     * Returns whether the mouse is hovering over the component.
     *
     * @param mouseX the mouse x
     * @param mouseY the mouse y
     * @return the boolean
     */
    public boolean isHovered(int mouseX, int mouseY) {
        // Bounds are half-open: left and top edges count as inside, right and bottom edges do not.
        // A scaled size of 0 means nothing is ever hovered.
        return mouseX >= getCenteredX() && mouseY >= getCenteredY() && mouseX < getCenteredX() + getScaledWidth() && mouseY < getCenteredY() + getScaledHeight();
    }

    /**
     * Gets screen width.
     *
     * @return the screen width
     */
    public int getScreenWidth() {
        return class_310.method_1551().method_22683().method_4480();
    }

    /**
     * Gets screen height.
     *
     * @return the screen height
     */
    public int getScreenHeight() {
        return class_310.method_1551().method_22683().method_4507();
    }

    /**
     * Gets centered x.
     *
     * @return the centered x
     */
    public int getCenteredX() {
        // The x offset is added, so a positive x moves right of centre. It is scaled like the
        // size, so offsets keep their proportion to the screen.
        return (int) (getCenterX() + x * getScaleFactor());
    }

    /**
     * Gets center x.
     *
     * @return the center x
     */
    public int getCenterX() {
        // Integer division truncates. For a screen width of 1920, gui scale 2 and scaled width
        // 100, this gives 480 - 50 = 430. A gui scale that truncates to 0 makes this division
        // throw ArithmeticException.
        return (getScreenWidth() / (2 * getGuiScale()) - getScaledWidth() / 2);
    }

    /**
     * Gets gui scale.
     *
     * @return the gui scale
     */
    public int getGuiScale() {
        // The cast drops any fraction of the scale.
        return (int) class_310.method_1551().method_22683().method_4495();
    }

    /**
     * Gets centered y.
     *
     * @return the centered y
     */
    public int getCenteredY() {
        // Unlike x, the y offset is subtracted, so a positive y moves up from centre.
        return (int) (getCenterY() - y * getScaleFactor());
    }

    /**
     * Gets center y.
     *
     * @return the center y
     */
    public int getCenterY() {
        return (getScreenHeight() / (2 * getGuiScale()) - getScaledHeight() / 2);
    }

    /**
     * Gets the scale factor.
     *
     * @return the scale factor
     */
    public double getScaleFactor() {
        // The smaller of the two ratios wins so content fits both ways. For a 2560x1080 screen:
        // 1.33 and 1.0 give 1.0, times scale. At scale 0.5 that is 0.5.
        double scaleFactorX = ((double) getScreenWidth() / 1920);
        double scaleFactorY = ((double) getScreenHeight() / 1080);
        return Math.min(scaleFactorX, scaleFactorY) * scale;
    }

    /**
     * Gets scaled width.
     *
     * @return the scaled width
     */
    public int getScaledWidth() {
        // The cast truncates, so a result below 1 becomes 0.
        return (int) (getWidth() * getScaleFactor());
    }

    /**
     * Gets scaled height.
     *
     * @return the scaled height
     */
    public int getScaledHeight() {
        return (int) (getHeight() * getScaleFactor());
    }

    /**
     * Gets width.
     *
     * @return the width
     */
    public int getWidth() {
        // A width of 0 means unset. Images fall back to their texture width; anything else stays
        // 0.
        if (width != 0) {
            return width;
        }

        if (this instanceof ImageComponent imageComponent) {
            // The bind must come first, because the query reads the texture currently bound. It
            // leaves this texture bound and runs on every call, so it needs a GL context.
            int textureID = class_310.method_1551().method_1531().method_4619(imageComponent.getTexture()).method_4624();
            RenderSystem.bindTexture(textureID);

            return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
        }

        // A zero width here makes the scaled width 0 too, so isHovered is always false.
        return 0;
    }

    /**
     * Gets height.
     *
     * @return the height
     */
    public int getHeight() {
        // Same fallback as getWidth: 0 means use the texture height for images.
        if (height != 0) {
            return height;
        }

        if (this instanceof ImageComponent imageComponent) {
            int textureID = class_310.method_1551().method_1531().method_4619(imageComponent.getTexture()).method_4624();
            RenderSystem.bindTexture(textureID);

            return GL11.glGetTexLevelParameteri(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
        }

        return 0;
    }

    @Override
    public String toString() {
        return "GenericComponent{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", scale=" + scale +
                ", zIndex=" + zIndex +
                '}';
    }

    public GenericComponent(int x, int y, int width, int height, float scale, int zIndex) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.zIndex = zIndex;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public int getZIndex() {
        return zIndex;
    }
}
