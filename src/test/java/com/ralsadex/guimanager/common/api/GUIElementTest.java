/*
 * Checks how a GUIElement resolves image names into texture identifiers and when a URL becomes a
 * dynamic image. It also checks that copies of each component kind keep the element's depth. The
 * rest covers placeholder replacement through parse and the round trip of arbitrary values through
 * ArgumentObject.
 */
package com.ralsadex.guimanager.common.api;

import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.dto.SerializableText;

import java.util.List;

import net.minecraft.class_2960;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GUIElementTest {
    /**
     * Resolves a texture name against a folder through a fresh element's image component.
     */
    private static class_2960 texture(String texture, String folder) {
        return new GUIElement().addImage(texture).getImage().getTexture(folder);
    }

    @Test
    void imageTextureTakesDomainFolderAndExtension() {
        // Without a domain the result uses gui_manager, joins folder and name with a slash, and
        // appends .png.
        assertEquals(new class_2960("gui_manager", "shop/coin.png"), texture("coin", "shop"));
        assertEquals(new class_2960("gui_manager", "shop/coin.png"), texture("/coin.png", "shop/"));
        // An empty folder adds no prefix.
        assertEquals(new class_2960("gui_manager", "coin.png"), texture("coin", ""));
        // An explicit domain keeps its own path, and the folder "shop" is ignored.
        assertEquals(new class_2960("other", "icons/coin.png"), texture("other:icons/coin", "shop"));
    }

    @Test
    void webTextureBecomesDynamicImage() {
        GUIElement element = new GUIElement().addImage("https://example.invalid/a.png");
        // A URL yields a dynamic image and leaves the plain image null.
        assertNull(element.getImage());
        assertEquals("https://example.invalid/a.png", element.getDynamicImage().getUrl());
    }

    @Test
    void componentCopiesKeepTheirZIndex() throws Exception {
        // Tooltip and text boxes parse their strings with the mod's text parser, so the host must
        // be started first.
        TestGame.host(); // tooltip and text boxes need the mod's text parser
        GUIElement element = new GUIElement(0, 0, 10, 10, 1F, 3).addButton("buy")
                .addStringTooltip(List.of("tip")).addStringTexts(List.of("text"));
        GUIElement web = new GUIElement(0, 0, 10, 10, 1F, 3).addImage("https://example.invalid/a.png");

        // Each element is built with zIndex 3, and every copy is expected to keep it.
        assertEquals(3, new GUIElement(0, 0, 10, 10, 1F, 3).addImage("coin").getImage().copy().getZIndex());
        assertEquals(3, web.getDynamicImage().copy().getZIndex());
        assertEquals(3, element.getButton().copy().getZIndex());
        assertEquals(3, element.getToolTip().copy().getZIndex());
        assertEquals(3, element.getText().copy().getZIndex());
    }

    @Test
    void parseReplacesPlaceholdersWithOrWithoutPercentMarks() {
        GUIElement element = new GUIElement().addImage("%item%_icon").addButton("buy_%item%", "%item%")
                .addTexts(List.of(new SerializableText("%item% by %seller%")));

        // The key works bare or wrapped in percent marks; each call replaces that key in the
        // texture, method name, arguments and texts.
        element.parse("item", "sword");
        element.parse("%seller%", "Alex");

        assertEquals("sword_icon", element.getTexture());
        assertEquals("buy_sword", element.getMethodName());
        assertArrayEquals(new Object[]{"sword"}, ArgumentObject.extract(element.getArguments()));
        assertEquals("sword by Alex", element.getTexts().get(0).getTextJSON());
    }

    @Test
    void argumentObjectsGiveBackTheirValues() {
        // A local record checks that values other than strings and numbers also come back
        // unchanged.
        record Offer(String item, int price) {
        }
        Object[] values = {"sword", 3, 2.5, new Offer("bow", 7)};
        assertArrayEquals(values, ArgumentObject.extract(ArgumentObject.of(values)));
    }
}
