/*
 * Screen that turns a GUIConfig into image, button, text and tooltip components and draws them in
 * that order over a full-window fill. Mouse presses are forwarded to every button. method_25426
 * rebuilds all four lists from the config's elements: the constructor calls it, and so does the
 * first render of every 60-frame cycle, so components are recreated each time the counter wraps.
 * Within one element, the size of its image, or of its dynamic image when there is no static one,
 * is copied onto that element's button, tooltip and text. The hand cursor is shown while any
 * button is hovered and reset when the screen closes.
 */
package com.ralsadex.guimanager.client.gui;

import com.ralsadex.guimanager.client.gui.components.GenericComponent;
import com.ralsadex.guimanager.client.gui.components.impl.ButtonComponent;
import com.ralsadex.guimanager.client.gui.components.impl.ImageComponent;
import com.ralsadex.guimanager.client.gui.components.impl.TextComponent;
import com.ralsadex.guimanager.client.gui.components.impl.TooltipComponent;
import com.ralsadex.guimanager.common.api.component.impl.Button;
import com.ralsadex.guimanager.common.api.component.impl.DynamicImage;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.api.component.impl.Image;
import com.ralsadex.guimanager.common.api.component.impl.TextBox;
import com.ralsadex.guimanager.common.api.component.impl.Tooltip;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.Size2D;

import io.wispforest.owo.ui.core.Color;
import io.wispforest.owo.ui.core.CursorStyle;
import io.wispforest.owo.ui.util.CursorAdapter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GenericGUI extends class_437 {

    private final long id;
    private final GUIConfig guiConfig;
    private List<ButtonComponent> buttons;
    private List<ImageComponent> images;
    private List<TooltipComponent> tooltips;
    private List<TextComponent> texts;
    /**
     * Counts rendered frames modulo 60; a value of zero makes the next method_25394 call rebuild
     * every component.
     */
    private int renderCount = 0;

    public GenericGUI(long id, GUIConfig guiConfig) {
        super(class_2561.method_30163(""));
        this.id = id;
        this.guiConfig = guiConfig;
        // Builds the lists right away so they are never null. The first render rebuilds once more
        // because renderCount starts at 0.
        this.method_25426();
    }

    @Override
    public void method_25426() {
        // New lists on every call, so components from an earlier build are dropped rather than
        // updated.
        buttons = new ArrayList<>();
        images = new ArrayList<>();
        tooltips = new ArrayList<>();
        texts = new ArrayList<>();

        for (GUIElement element : guiConfig.getGuiElements()) {
            Button button = element.getButton();
            Image image = element.getImage();
            DynamicImage dynamicImage = element.getDynamicImage();
            Tooltip tooltip = element.getToolTip();
            TextBox textBox = element.getText();

            // Stays null when the element has neither image type, and then the button, tooltip and
            // text keep their own dimensions.
            Size2D size = null;

            if (image != null) {
                size = handleImage(image);
            }

            // Both images are added when present, but the static image's size takes priority: a
            // 32x16 image with a 64x64 dynamic image yields 32x16.
            if (dynamicImage != null) {
                Size2D output = handleDynamicImage(dynamicImage);
                if (size == null)
                    size = output;
            }

            if (button != null) {
                handleButton(button, size);
            }

            if (tooltip != null) {
                handleTooltip(tooltip, size);
            }

            if (textBox != null) {
                handleTextBox(textBox, size);
            }
        }

        // Only images are sorted, ascending by z-index, so higher values are drawn later and end
        // up on top. The other lists keep config order.
        images.sort(Comparator.comparingInt(GenericComponent::getZIndex));
    }

    @NotNull
    private Size2D handleImage(@NotNull Image image) {
        // Static images receive the config's texturePrefix; dynamic images are built without it.
        ImageComponent imageComponent = new ImageComponent(guiConfig.texturePrefix, image);

        int width = imageComponent.getWidth();
        int height = imageComponent.getHeight();

        images.add(imageComponent);

        return new Size2D(width, height);
    }

    @NotNull
    private Size2D handleDynamicImage(@NotNull DynamicImage dynamicImage) {
        ImageComponent imageComponent = new ImageComponent(dynamicImage);

        int width = imageComponent.getWidth();
        int height = imageComponent.getHeight();

        images.add(imageComponent);

        return new Size2D(width, height);
    }

    private void handleButton(@NotNull Button button, @Nullable Size2D size) {
        // Every button component receives this screen's id.
        ButtonComponent buttonComponent = new ButtonComponent(id, button);

        if (size != null) {
            buttonComponent.setWidth(size.getWidth());
            buttonComponent.setHeight(size.getHeight());
        }

        buttons.add(buttonComponent);
    }

    private void handleTooltip(@NotNull Tooltip tooltip, @Nullable Size2D size) {
        TooltipComponent tooltipComponent = new TooltipComponent(tooltip);

        if (size != null) {
            tooltipComponent.setWidth(size.getWidth());
            tooltipComponent.setHeight(size.getHeight());
        }

        tooltips.add(tooltipComponent);
    }

    private void handleTextBox(@NotNull TextBox textBox, @Nullable Size2D size) {
        TextComponent textComponent = new TextComponent(textBox);

        if (size != null) {
            textComponent.setWidth(size.getWidth());
            textComponent.setHeight(size.getHeight());
        }

        texts.add(textComponent);
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float delta) {

        // Rebuilds on frames 0, 60, 120 and so on of this screen's render calls.
        if (renderCount == 0) {
            method_25426();
        }

        // For example, 59 wraps to 0, so the following frame triggers a rebuild.
        renderCount = (renderCount + 1) % 60;

        //Covers GUI with a transparent overlay
        drawContext.method_25294(0, 0, class_310.method_1551().method_22683().method_4486(), class_310.method_1551().method_22683().method_4502(), new Color(0.0F, 0.0F, 0.0F, 100.0F).argb());

        // Draw order is images, buttons, texts, then tooltips, so tooltips are drawn over
        // everything else.
        for (ImageComponent image : images) {
            image.method_25394(drawContext, mouseX, mouseY, delta);
        }

        for (ButtonComponent button : buttons) {
            button.method_25394(drawContext, mouseX, mouseY, delta);
        }

        for (TextComponent text : texts) {
            text.method_25394(drawContext, mouseX, mouseY, delta);
        }

        for (TooltipComponent tooltip : tooltips) {
            tooltip.method_25394(drawContext, mouseX, mouseY, delta);
        }

        // Recomputed every frame across all buttons; one hovered button is enough for the hand
        // style, otherwise NONE is applied.
        boolean hovered = false;
        for (ButtonComponent button : buttons) {
            if (button.isHovered(mouseX, mouseY)) {
                hovered = true;
            }
        }
        if (hovered) {
            CursorAdapter.ofClientWindow().applyStyle(CursorStyle.HAND);
        } else {
            CursorAdapter.ofClientWindow().applyStyle(CursorStyle.NONE);
        }

    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // No hit test happens here: each button gets every press, with coordinates truncated to
        // int, and the method always returns true.
        for (ButtonComponent buttonComponent : buttons) {
            buttonComponent.click((int) mouseX, (int) mouseY, button);
        }
        return true;
    }

    @Override
    public void method_25419() {
        // The cursor is reset before super.method_25419 so the hand style does not carry over
        // after this screen closes.
        CursorAdapter.ofClientWindow().applyStyle(CursorStyle.NONE);
        super.method_25419();
    }
}
