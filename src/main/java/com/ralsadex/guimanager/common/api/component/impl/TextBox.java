/*
 * Holds the lines of a text box as text components built from a GUIElement's texts list. encode
 * writes the base fields, a line count and each line as a serialized string, and decode reads them
 * in the same order. copy turns the components back into SerializableText through TextUtils.ofText
 * and passes them to a fresh GUIElement.
 */
package com.ralsadex.guimanager.common.api.component.impl;

import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;
import com.ralsadex.guimanager.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;

import net.minecraft.class_2540;
import net.minecraft.class_2561;

import org.jetbrains.annotations.NotNull;

/**
 * Text Box component for a gui.
 */
@NoArgsConstructor
@Getter
public class TextBox extends GenericGUIComponent implements ICopyable<TextBox> {
    private List<class_2561> texts = new ArrayList<>();

    public TextBox(GUIElement element) {
        super(element.getX(), element.getY(), element.getWidth(), element.getHeight(), element.getScale(), element.getZIndex());
        this.texts = TextUtils.toText(element.getTexts());
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        super.encode(buffer);
        // The count is written first because decode needs it to know how many strings follow.
        buffer.writeInt(texts.size());
        for (class_2561 text : texts) {
            buffer.method_10814(class_2561.class_2562.method_10867(text));
        }
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        super.decode(buffer);
        int size = buffer.readInt();
        // A new list replaces any existing lines, so decoding into an object that already has
        // lines does not add to them.
        texts = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            texts.add(class_2561.class_2562.method_10877(buffer.method_19772()));
        }
    }

    @Override
    public TextBox copy() {
        return new TextBox(new GUIElement(getX(), getY(), getWidth(), getHeight(), getScale(), getZIndex())
                .addTexts(TextUtils.ofText(texts))
        );
    }
}
