/*
 * Checks three server-to-client packets on the host that TestGame shares across the whole run. The
 * tests cover the debug flag making later packets print their fields, the chat opening with its
 * text, and the cursor stack being cleared. Because the host is shared, state carries from one
 * test to the next, so the debug test ends by turning the flag off again.
 */
package com.ralsadex.guimanager.client;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.packet.impl.s2c.ClearCursorItem;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenChatPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.SetDebugPacket;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_1723;
import net.minecraft.class_1799;
import net.minecraft.class_408;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientPacketsTest {
    GameHost host;

    @BeforeEach
    void start() throws Exception {
        // Returns the same host for every test; it is started only on the first call.
        host = TestGame.host();
    }

    @Test
    void debugPacketMakesLaterPacketsPrintTheirFields() throws Exception {
        // With debug off, the OpenChatPacket should print no field names such as initialText.
        new SetDebugPacket(false).send(host.player);
        assertFalse(TestGame.printed(() -> new OpenChatPacket("quiet").send(host.player)).contains("initialText"));

        // The flag is asserted right after the send, with no frames run in between.
        new SetDebugPacket(true).send(host.player);
        assertTrue(MythicalGUI.getInstance().isDebug());
        String printed = TestGame.printed(() -> new OpenChatPacket("loud").send(host.player));
        // In debug mode the packet announces itself by its class name, lowercased with dots
        // replaced by underscores.
        assertTrue(printed.contains("Decoding com_ralsadex_guimanager_common_packet_impl_s2c_openchatpacket"), printed);
        assertTrue(printed.contains("initialText: loud"), printed);
        // Reset so tests that run later see debug off.
        new SetDebugPacket(false).send(host.player);
    }

    @Test
    void openChatPacketOpensTheChatWithItsText() throws Exception {
        new OpenChatPacket("/shop buy ").send(host.player);
        // Waits for a chat screen that holds exactly this text; frameUntil fails the test after 20
        // s.
        TestGame.frameUntil(() -> host.client.field_1755 instanceof class_408 chat && chat.getInitialText().equals("/shop buy "));
    }

    @Test
    void clearCursorItemEmptiesTheCursor() throws Exception {
        class_1723 inventory = host.client.field_1724.field_7498;
        // Places 3 diamonds on the cursor first, so clearing it is observable.
        inventory.method_34254(new class_1799("diamond", 3));
        new ClearCursorItem().send(host.player);
        // Compared by identity with the empty stack constant, as the clear is expected to set that
        // constant.
        TestGame.frameUntil(() -> inventory.method_34255() == class_1799.field_8037);
        assertEquals(class_1799.field_8037, inventory.method_34255());
    }
}
