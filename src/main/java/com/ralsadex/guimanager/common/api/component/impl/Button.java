/*
 * Holds the method name and wrapped arguments of a clickable area, taken from a GUIElement that
 * had addButton called on it. encode writes the base component fields, then the method name, then
 * the argument list. decode reads them back in that same order, so any field added to one must be
 * added to the other at the same position.
 */
package com.ralsadex.guimanager.common.api.component.impl;

import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;
import com.ralsadex.guimanager.utils.BufferUtils;
import com.ralsadex.guimanager.utils.CopyUtils;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;

/**
 * Button component for a gui.
 */
@NoArgsConstructor
@Getter
@Setter
public class Button extends GenericGUIComponent implements ICopyable<Button> {

    private String methodName;
    private List<ArgumentObject> arguments;

    public Button(GUIElement element) {
        super(element.getX(), element.getY(), element.getWidth(), element.getHeight(), element.getScale(), element.getZIndex());
        this.methodName = element.getMethodName();
        this.arguments = CopyUtils.copy(element.getArguments());
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        super.encode(buffer);
        buffer.method_10814(methodName);
        BufferUtils.writeList(buffer, arguments);
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        super.decode(buffer);
        methodName = buffer.method_19772();
        arguments = BufferUtils.readList(buffer, ArgumentObject.class);
    }

    @Override
    public Button copy() {
        // addButton gets no extra arguments here, so it stores an empty list; the real arguments
        // are set by the next statement.
        Button button = new Button(new GUIElement(getX(), getY(), getWidth(), getHeight(), getScale(), getZIndex())
                .addButton(methodName)
        );
        // The arguments are already wrapped, so they are copied as they are
        button.setArguments(CopyUtils.copy(arguments));
        return button;
    }
}
