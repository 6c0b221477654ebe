package com.ralsadex.guimanager.common.api.component.impl;

import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.ICopyable;
import com.ralsadex.guimanager.common.api.IParsable;
import com.ralsadex.guimanager.common.api.component.GenericGUIComponent;
import com.ralsadex.guimanager.common.dto.SerializableText;
import com.ralsadex.guimanager.utils.BufferUtils;
import com.ralsadex.guimanager.utils.CopyUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import net.minecraft.class_2540;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 2D GUI Component.
 */
@Getter
public class GUIElement extends GenericGUIComponent implements ICopyable<GUIElement>, IParsable {
    private boolean addImage = false;
    private @NotNull String texture = "";
    private boolean addDynamicImage = false;
    private @NotNull String textureURL = "";
    private boolean addButton = false;
    private @NotNull String methodName = "";
    private @NotNull List<ArgumentObject> arguments = new ArrayList<>();
    private boolean addTooltips = false;
    private @NotNull List<SerializableText> tooltipTexts = new ArrayList<>();
    private boolean addTexts = false;
    private @NotNull List<SerializableText> texts = new ArrayList<>();

    public GUIElement() {
        this(0, 0);
    }

    public GUIElement(int x, int y) {
        this(x, y, 0, 0);
    }

    public GUIElement(int x, int y, int width, int height) {
        this(x, y, width, height, 1F);
    }

    public GUIElement(int x, int y, int width, int height, float scale) {
        this(x, y, width, height, scale, 0);
    }

    public GUIElement(int x, int y, int width, int height, float scale, int zIndex) {
        super(x, y, width, height, scale, zIndex);
    }

    private GUIElement(int x, int y, int width, int height, float scale, int zIndex, boolean addImage, @NotNull String texture, boolean addDynamicImage, @NotNull String textureURL, boolean addButton, @NotNull String methodName, @NotNull List<ArgumentObject> arguments, boolean addTooltips, @NotNull List<SerializableText> tooltipTexts, boolean addTexts, @NotNull List<SerializableText> texts) {
        super(x, y, width, height, scale, zIndex);
        this.addImage = addImage;
        this.texture = texture;
        this.addDynamicImage = addDynamicImage;
        this.textureURL = textureURL;
        this.addButton = addButton;
        this.methodName = methodName;
        this.arguments = arguments;
        this.addTooltips = addTooltips;
        this.tooltipTexts = tooltipTexts;
        this.addTexts = addTexts;
        this.texts = texts;
    }

    @Override
    public void parse(String placeholder, String value) {
        if (!placeholder.startsWith("%")) {
            placeholder = "%" + placeholder;
        }
        if (!placeholder.endsWith("%")) {
            placeholder = placeholder + "%";
        }

        texture = texture.replace(placeholder, value);
        textureURL = textureURL.replace(placeholder, value);
        methodName = methodName.replace(placeholder, value);
        for (ArgumentObject o : arguments) {
            o.parse(placeholder, value);
        }
        for (SerializableText ser : tooltipTexts) {
            ser.parse(placeholder, value);
            ser.setTextJSON(ser.getTextJSON().replace(placeholder, value));
        }
        for (SerializableText ser : texts) {
            ser.parse(placeholder, value);
            ser.setTextJSON(ser.getTextJSON().replace(placeholder, value));
        }
    }

    /**
     * Adds an image to the GUI Element.
     *
     * @param texture Image URL or image identifier / path.
     * @return Current object with the image added.
     */
    public GUIElement addImage(String texture) {
        if (texture.startsWith("http://") || texture.startsWith("https://")) {
            return addDynamicImage(texture);
        }
        addImage = true;
        this.texture = texture;
        return this;
    }

    /**
     * Adds an image to the GUI Element.
     *
     * @param texture URL to the picture.
     * @return Current object with the image added.
     */
    private GUIElement addDynamicImage(String texture) {
        addDynamicImage = true;
        textureURL = texture;
        return this;
    }

    /**
     * Adds a button to the GUI Element.
     *
     * @param fullMethodName Method to call.
     * @param arguments      Method arguments.
     * @return Current object with the button added.
     */
    public GUIElement addButton(String fullMethodName, Object... arguments) {
        addButton = true;
        methodName = fullMethodName;
        this.arguments = ArgumentObject.of(arguments);
        return this;
    }

    /**
     * Adds a tooltip to the GUI Element.
     *
     * @param tooltips Tooltip text.
     * @return Current object with the tooltip added.
     */
    public GUIElement addTooltip(List<SerializableText> tooltips) {
        this.addTooltips = true;
        this.tooltipTexts = tooltips;
        return this;
    }

    /**
     * Adds a tooltip to the GUI Element.
     *
     * @param tooltips Tooltip text.
     * @return Current object with the tooltip added.
     */
    public GUIElement addStringTooltip(List<String> tooltips) {
        List<SerializableText> toAdd = new ArrayList<>();
        for (String s : tooltips) {
            for (String s2 : s.split("\n")) {
                toAdd.add(new SerializableText(s2));
            }
        }
        return addTooltip(toAdd);
    }

    /**
     * Adds texts to the GUI Element.
     *
     * @param texts The text to use.
     * @return Current object with the texts added.
     */
    public GUIElement addTexts(List<SerializableText> texts) {
        this.addTexts = true;
        this.texts = texts;
        return this;
    }

    /**
     * Adds a text box to the GUI Element.
     *
     * @param texts Text to add.
     * @return Current object with the text added.
     */
    public GUIElement addStringTexts(List<String> texts) {
        List<SerializableText> toAdd = new ArrayList<>();
        for (String s : texts) {
            for (String s2 : s.split("\n")) {
                toAdd.add(new SerializableText(s2));
            }
        }
        return addTexts(toAdd);
    }

    /**
     * Retrieves the image from the gui element.
     *
     * @return The image if found, null otherwise.
     */
    @Nullable
    public Image getImage() {
        if (!addImage) {
            return null;
        }
        return new Image(this);
    }

    /**
     * Retrieves the dynamic image from the gui element.
     *
     * @return The image if found, null otherwise.
     */
    @Nullable
    public DynamicImage getDynamicImage() {
        if (!addDynamicImage) {
            return null;
        }
        return new DynamicImage(this);
    }

    /**
     * Retrieves the button from the gui element.
     *
     * @return The button if found, null otherwise.
     */
    @Nullable
    public Button getButton() {
        if (!addButton) {
            return null;
        }
        return new Button(this);
    }

    /**
     * Retrieves the tooltip from the gui element.
     *
     * @return The tooltip if found, null otherwise.
     */
    @Nullable
    public Tooltip getToolTip() {
        if (!addTooltips) {
            return null;
        }
        return new Tooltip(this);
    }

    /**
     * Retrieves the text from the gui element.
     *
     * @return The text if found, null otherwise.
     */
    @Nullable
    public TextBox getText() {
        if (!addTexts) {
            return null;
        }
        return new TextBox(this);
    }

    @Override
    public void encode(@NotNull class_2540 buffer) {
        super.encode(buffer);

        buffer.writeBoolean(addImage);
        buffer.method_10814(texture);
        buffer.writeBoolean(addDynamicImage);
        buffer.method_10814(textureURL);
        buffer.writeBoolean(addButton);
        buffer.method_10814(methodName);
        BufferUtils.writeList(buffer, arguments);
        buffer.writeBoolean(addTooltips);
        buffer.writeInt(tooltipTexts.size());
        for (SerializableText ser : tooltipTexts) {
            buffer.method_10814(ser.getTextJSON());
        }
        buffer.writeBoolean(addTexts);
        buffer.writeInt(texts.size());
        for (SerializableText ser : texts) {
            buffer.method_10814(ser.getTextJSON());
        }
    }

    @Override
    public void decode(@NotNull class_2540 buffer) {
        super.decode(buffer);

        addImage = buffer.readBoolean();
        texture = buffer.method_19772();
        addDynamicImage = buffer.readBoolean();
        textureURL = buffer.method_19772();
        addButton = buffer.readBoolean();
        methodName = buffer.method_19772();
        arguments = BufferUtils.readList(buffer, ArgumentObject.class);
        addTooltips = buffer.readBoolean();
        int size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            tooltipTexts.add(new SerializableText(buffer.method_19772()));
        }
        addTexts = buffer.readBoolean();
        size = buffer.readInt();
        for (int i = 0; i < size; i++) {
            texts.add(new SerializableText(buffer.method_19772()));
        }
    }

    @Override
    public GUIElement copy() {
        return new GUIElement(
                x, y, width, height, scale, zIndex, addImage, texture, addDynamicImage, textureURL, addButton, methodName,
                CopyUtils.copy(arguments), addTooltips, CopyUtils.copy(tooltipTexts), addTexts, CopyUtils.copy(texts)
        );
    }

    public GUIElement setX(int x) {
        this.x = x;
        return this;
    }

    public GUIElement setY(int y) {
        this.y = y;
        return this;
    }

    public GUIElement setZIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GUIElement setPosition(int x, int y) {
        return setX(x).setY(y);
    }

    public GUIElement setWidth(int width) {
        this.width = width;
        return this;
    }

    public GUIElement setHeight(int height) {
        this.height = height;
        return this;
    }

    public GUIElement setSize(int width, int height) {
        return setWidth(width).setHeight(height);
    }

    public GUIElement setScale(float scale) {
        this.scale = scale;
        return this;
    }

}
