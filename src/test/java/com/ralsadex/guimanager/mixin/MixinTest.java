package com.ralsadex.guimanager.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.common.packet.impl.s2c.OverwritePlayerListHudPacket;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MixinTest {
    /**
     * PlayerListHud.render as the game calls it, with the mixin injected at its head.
     */
    static String renderTabList(GameHost host) throws Exception {
        CallbackInfo callback = new CallbackInfo("render", true);
        String printed = TestGame.printed(() -> new PlayerListHudMixin() {
        }.render(new class_332(), host.client.method_22683().method_4486(), null, null, callback));
        assertTrue(callback.isCancelled());
        return printed;
    }

    static void sendTabList(GameHost host, int size) {
        List<PlayerListEntry> entries = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            entries.add(new PlayerListEntry("Player" + i, UUID.randomUUID()));
        }
        new OverwritePlayerListHudPacket(new PlayerList(entries, class_2561.method_30163("Welcome"), class_2561.method_30163("Bye"))).send(host.player);
    }

    @Test
    void tabListDrawsHeaderTwoColumnsAndFooter() throws Exception {
        GameHost host = TestGame.host();
        sendTabList(host, 25);

        String drawn = renderTabList(host);

        assertTrue(drawn.contains("text \"Welcome\" at 459,10"), drawn);
        // 25 entries need two columns of 13 rows; an avatar, once downloaded, moves the name 9 right
        assertTrue(drawn.matches("(?s).*text \"Player1\" at 4(21|30),20\n.*"), drawn);
        assertTrue(drawn.matches("(?s).*text \"Player14\" at 4(83|92),20\n.*"), drawn);
        assertTrue(drawn.matches("(?s).*text \"Player25\" at 4(83|92),119\n.*"), drawn);
        assertTrue(drawn.contains("text \"Bye\" at 471,138"), drawn);
    }

    @Test
    void disconnectClearsTheTabList() throws Exception {
        GameHost host = TestGame.host();
        sendTabList(host, 3);
        host.disconnect();
        try {
            assertEquals("", renderTabList(host));
        } finally {
            host.client.join(host.server, host.player);
        }
    }

    @Test
    void msgCommandRegistrationIsCancelled() throws Exception {
        CallbackInfo callback = new CallbackInfo("register", true);
        Method handler = MessageCommandMixin.class.getDeclaredMethod("render", CommandDispatcher.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(null, new CommandDispatcher<>(), callback);
        assertTrue(callback.isCancelled());
    }
}
