package com.ralsadex.guimanager.client.gui.components.impl;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.client.gui.components.GenericComponent;
import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.component.impl.Button;
import com.ralsadex.guimanager.common.api.dto.ClickType;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * A button component.
 * This is a button that can be clicked on the GUI.
 * When clicked, it executes the callback's method through the GUI manager.
 */
public class ButtonComponent extends GenericComponent {

    /**
     * Identifies which callback the GUI manager runs methodName on.
     */
    private final long callbackID;
    private final String methodName;
    private final List<ArgumentObject> arguments;

    /**
     * Instantiates a new Button.
     *
     * @param callbackID the callback id
     * @param button     the button
     */
    public ButtonComponent(long callbackID, Button button) {
        super(button);
        this.callbackID = callbackID;
        this.methodName = button.getMethodName();
        this.arguments = button.getArguments();
    }

    /**
     * Draws nothing; the button only acts as the hover area given by its position and size.
     */
    @Override
    public void method_25394(class_332 drawContext, int mouseX, int mouseY, float v) {
        // No rendering here
    }

    /**
     * Click event.
     * If the button is hovered and clicked, it executes the callback's method.
     *
     * @param mouseX      the mouse x
     * @param mouseY      the mouse y
     * @param mouseButton the mouse button
     */
    public void click(int mouseX, int mouseY, int mouseButton) {
        // Clicks outside the bounds are ignored without any call.
        if (isHovered(mouseX, mouseY)) {
            // Only the left shift key counts; right shift is not checked.
            boolean shift = class_3675.method_15987(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_KEY_LEFT_SHIFT);

            click(mouseButton, shift);
        }
    }

    /**
     * This overload skips the hover test, so a subclass or caller can trigger the callback
     * directly.
     */
    protected void click(int mouseButton, boolean shift) {
        MythicalGUI.getInstance().getGuiManager().execute(callbackID, methodName, new ClickType(mouseButton, shift), arguments);
    }
}
