/*
 * Draws a boxed list of text lines next to the mouse, but only while the mouse is over the
 * component's centred, scaled area. Each frame it first measures the widest line and the total
 * height. If the component is hovered, it then fills two rectangles and draws each line inside the
 * padding.
 */
package com.ralsadex.guimanager.client.gui.components.impl;

import com.ralsadex.guimanager.client.gui.components.GenericComponent;
import com.ralsadex.guimanager.common.api.component.impl.Tooltip;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_289;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4597;

public class TooltipComponent extends GenericComponent {
    private final List<class_2561> texts;

    /**
     * Instantiates a new Tooltip component.
     *
     * @param tooltip the tooltip
     */
    public TooltipComponent(Tooltip tooltip) {
        super(tooltip);
        this.texts = tooltip.getTexts();
    }

    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float v) {
        class_327 fontRenderer = class_310.method_1551().field_1772;
        // The box follows the cursor, 10 pixels to its right and level with it, rather than
        // sitting at the component's own position.
        int tooltipX = mouseX + 10;
        int tooltipY = mouseY;
        int lineHeight = fontRenderer.field_2000 + 1;
        int padding = 3;

        // Calculate tooltip dimensions
        int tooltipWidth = 0;
        // The size is computed on every frame, even when the component is not hovered and nothing
        // is drawn.
        for (class_2561 text : texts) {
            int textWidth = fontRenderer.method_27525(text);
            tooltipWidth = Math.max(tooltipWidth, textWidth);
        }
        int tooltipHeight = lineHeight * texts.size();

        // Check if the text is hovered
        if (isHovered(mouseX, mouseY)) {
            class_4597.class_4598 immediate = class_4597.method_22991(class_289.method_1348().method_1349());

            // Render the background box
            drawContext.method_25294(tooltipX - 1, tooltipY - 1, tooltipX + tooltipWidth + 1 + padding * 2, tooltipY + tooltipHeight + 1 + padding * 2, 0x96140032);
            drawContext.method_25294(tooltipX, tooltipY, tooltipX + tooltipWidth + padding * 2, tooltipY + tooltipHeight + padding * 2, 0x96000000);

            // Render each line of the tooltip text; 15728880 is full brightness
            for (int i = 0; i < texts.size(); i++) {
                class_2561 text = texts.get(i);
                fontRenderer.method_30882(text, tooltipX + padding, tooltipY + padding + i * lineHeight, 0xFFFFFF, true,
                        drawContext.method_51448().method_23760().method_23761(), immediate,
                        class_327.class_6415.field_33993, 0, 15728880);
            }

            immediate.method_22993();
        }
    }
}
