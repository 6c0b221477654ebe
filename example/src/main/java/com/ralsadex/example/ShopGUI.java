/*
 * Server-side shop GUI whose constructor fills its config with six elements, with image names
 * resolved under the textures/shop folder. The buy button names the private method buy, which
 * receives the clicking player and click followed by the button's arguments "sword" and 2. The
 * open button opens a new ShopGUI with "page 2" as its page, as the Example run shows. The
 * keeper's avatar is a web URL, so it starts as a download rather than a packaged texture.
 */
package com.ralsadex.example;

import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.dto.ManagedGUI;
import com.ralsadex.guimanager.utils.InternetUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_3222;

/**
 * A GUI as a mod that uses this one would write it.
 */
public class ShopGUI extends ManagedGUI<GUIConfig> {
    /**
     * The same string serves as the image source and as the texture key that Example waits on.
     */
    static final String KEEPER_AVATAR = InternetUtils.getAvatarURL("ShopKeeper");
    /**
     * Static, so it counts clicks across every ShopGUI instance, including reopened pages; it is
     * read from Example's main thread.
     */
    static final AtomicInteger purchases = new AtomicInteger();

    public ShopGUI(class_3222 player, String page) {
        // Images such as "background" and "coin" resolve under the folder given here.
        super(player, new GUIConfig("textures/shop"));
        getConfig().addElements(
                new GUIElement(0, 0, 400, 300).addImage("background"),
                new GUIElement(-150, 100).addImage("coin"),
                new GUIElement(150, 100).addImage(KEEPER_AVATAR),
                new GUIElement(0, 0, 120, 40).addButton("buy", "sword", 2)
                        .addStringTooltip(List.of("Buy a sword\nfor 2 coins")),
                new GUIElement(0, 100).addStringTexts(List.of("<gold>Shop</gold> - " + page)),
                new GUIElement(120, -100, 80, 30).addButton("open", "page 2"));
    }

    /**
     * Item and price come from the button's arguments in order; the boxed Integer receives the int
     * 2 given to addButton.
     */
    private void buy(class_3222 player, ClickType click, String item, Integer price) {
        System.out.println("[shop] " + player + " clicked " + click.getMoueButton() + (click.isShift() ? " with shift" : "")
                + ": buys " + item + " for " + price + " coins");
        purchases.incrementAndGet();
    }
}
