/*
 * Encodes packets and data objects, decodes them into fresh instances, and compares the fields.
 * The host is started first because text fields go through the mod's text parser. Each round trip
 * also asserts that decode consumed every byte that encode wrote. Any mismatch in field order or
 * count between the two sides therefore fails even when the compared values look right.
 */
package com.ralsadex.guimanager.common.packet;

import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.common.packet.impl.c2s.ExecuteCallbackPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenGUIPacket;

import io.netty.buffer.ByteBufUtil;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2540;
import net.minecraft.class_2561;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class PacketCodecTest {
    @BeforeAll
    static void start() throws Exception {
        // Text fields are parsed by the mod, which needs the running host.
        TestGame.host();
    }

    /**
     * A decode that reads fewer bytes than were written leaves bytes readable, so the assertion
     * below catches it.
     */
    private static <T extends NettySerializable> T roundTrip(NettySerializable sent, T received) {
        class_2540 buffer = sent.encode();
        received.decode(buffer);
        assertEquals(0, buffer.readableBytes());
        return received;
    }

    @Test
    void openGUIPacketKeepsEveryElementKind() {
        GUIConfig config = new GUIConfig("shop");
        // One packaged image with every numeric field set, one web image, and one button carrying
        // a tooltip and text, so every element kind crosses the wire.
        config.addElements(
                new GUIElement(10, -20, 64, 32, 0.5F, 3).addImage("background"),
                new GUIElement(1, 2).addImage("https://example.invalid/a.png"),
                new GUIElement(0, 0, 40, 20).addButton("buy", "sword", 2)
                        .addStringTooltip(List.of("Buy\nnow")).addStringTexts(List.of("<red>Price")));
        // The GUI ID 7 is encoded with the config.
        OpenGUIPacket sent = new OpenGUIPacket(7, config);

        OpenGUIPacket received = roundTrip(sent, new OpenGUIPacket());

        assertEquals(7, received.getId());
        assertEquals("shop", received.getGuiConfig().getTexturePrefix());
        GUIElement image = received.getGuiConfig().getGuiElements().get(0);
        // getTexture("") gives background.png, so .png is stripped to compare with the name given.
        assertEquals(List.of(10, -20, 64, 32, 0.5F, 3, "background"), List.of(image.getX(), image.getY(),
                image.getWidth(), image.getHeight(), image.getScale(), image.getZIndex(), image.getImage().getTexture("").path().replace(".png", "")));
        assertEquals("https://example.invalid/a.png", received.getGuiConfig().getGuiElements().get(1).getDynamicImage().getUrl());
        GUIElement button = received.getGuiConfig().getGuiElements().get(2);
        assertEquals("buy", button.getButton().getMethodName());
        // The arguments come back as their original values, "sword" and 2.
        assertEquals(List.of("sword", 2), List.of(ArgumentObject.extract(button.getButton().getArguments())));
        // The "\n" in the tooltip string splits it into two lines.
        assertEquals(List.of("Buy", "now"), button.getToolTip().getTexts().stream().map(class_2561::getString).toList());
        // The markup tag is parsed away, leaving the plain string "Price".
        assertEquals("Price", button.getText().getTexts().get(0).getString());
        // Re-encoding the decoded packet must give the same bytes as the original.
        assertEquals(ByteBufUtil.hexDump(sent.encode()), ByteBufUtil.hexDump(received.encode()));
    }

    @Test
    void playerListKeepsEntriesHeaderAndFooter() {
        UUID uuid = UUID.randomUUID();
        // An entry carrying a display name and weight 5, plus a header and a footer, so every
        // field of the list crosses the wire.
        PlayerList sent = new PlayerList(List.of(new PlayerListEntry("Alex", uuid, class_2561.method_30163("[VIP] Alex"), 5)),
                class_2561.method_30163("Welcome"), class_2561.method_30163("Bye"));

        PlayerList received = roundTrip(sent, new PlayerList());

        PlayerListEntry entry = received.getOrderedPlayerList().get(0);
        // Name, UUID, display name and weight must all survive the round trip.
        assertEquals(List.of("Alex", uuid, "[VIP] Alex", 5), List.of(entry.getName(), entry.getUuid(), entry.getDisplayName().getString(), entry.getWeight()));
        assertEquals("Welcome", received.getHeader().getString());
        assertEquals("Bye", received.getFooter().getString());
    }

    @Test
    void executeCallbackPacketKeepsClickAndArguments() {
        // Click id 1 with shift held; the receiver must read both the button and the flag back.
        ExecuteCallbackPacket received = roundTrip(new ExecuteCallbackPacket(4, "buy", new ClickType(1, true), ArgumentObject.of("sword")),
                new ExecuteCallbackPacket());

        assertEquals(4, received.getId());
        assertEquals("buy", received.getMethodName());
        assertEquals(ClickType.MouseButton.RIGHT, received.getClick().getMoueButton());
        assertEquals(true, received.getClick().isShift());
        assertEquals("sword", ArgumentObject.extract(received.getArguments())[0]);
    }

    @Test
    void clickTypeMapsButtonIds() {
        // Ids 0, 1 and 2 map to LEFT, RIGHT and MIDDLE; 7, which matches none of them, maps to
        // OTHER.
        assertEquals(List.of(ClickType.MouseButton.LEFT, ClickType.MouseButton.RIGHT, ClickType.MouseButton.MIDDLE, ClickType.MouseButton.OTHER),
                List.of(0, 1, 2, 7).stream().map(ClickType.MouseButton::of).toList());
    }
}
