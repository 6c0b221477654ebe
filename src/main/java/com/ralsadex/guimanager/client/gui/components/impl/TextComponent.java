/*
 * Draws a list of text lines at the component's centred, scaled position, one line below the
 * other. The draw context's matrix is scaled by getScaleFactor, so every position passed to the
 * font renderer is divided back by that same factor.
 */
package com.ralsadex.guimanager.client.gui.components.impl;

import com.ralsadex.guimanager.client.gui.components.GenericComponent;
import com.ralsadex.guimanager.common.api.component.impl.TextBox;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4597;

public class TextComponent extends GenericComponent {
    /**
     * Kept as the list returned by textBox.getTexts(); an empty list draws no lines, but the scale
     * and close calls around the loop still run.
     */
    private final List<class_2561> texts;
    /**
     * Instantiates a new TextBox.
     *
     * @param textBox the text box
     */
    public TextComponent(TextBox textBox) {
        super(textBox);
        this.texts = textBox.getTexts();
    }

    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float v) {
        class_327 fontRenderer = class_310.method_1551().field_1772;
        int lineHeight = fontRenderer.field_2000 + 1;
        class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());

        drawContext.method_51448().method_22903();
        drawContext.method_51448().method_22905((float) getScaleFactor(), (float) getScaleFactor(), 0.0F);

        for (int i = 0; i < texts.size(); i++) {
            class_2561 text = texts.get(i);
            // Positions are divided by the scale factor as the matrix is already scaled; 15728880 is full brightness
            fontRenderer.method_30882(text, (float) (getCenteredX() / getScaleFactor()),
                    (float) (((float) getCenteredY() + (float) (getScaleFactor() * i * lineHeight)) / getScaleFactor()),
                    0xFFFFFF, true, drawContext.method_51448().method_23760().method_23761(), immediate,
                    class_327.class_6415.field_33993, 0, 15728880);
        }

        // Called once, after every line has been handed to immediate, and before the matrix call
        // that closes the scaled section.
        immediate.method_22993();
        drawContext.method_51448().method_22909();
    }
}
