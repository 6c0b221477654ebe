/*
 * Checks the tab-list and message-command mixins against the test host. The tab-list tests send a
 * player list overwrite packet to the joined player, then call the PlayerListHudMixin render
 * handler directly with a fresh draw context and the scaled window width. They capture what that
 * call prints and match text and texture positions in the output. The disconnect test fires the
 * host's disconnect before rendering and rejoins the same player afterwards, and the
 * message-command test calls the private static cancelRegister handler by reflection to check that
 * it cancels.
 */
package com.ralsadex.guimanager.mixin;

import com.mojang.brigadier.CommandDispatcher;
import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.client.utils.TextureUtils;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.common.packet.impl.s2c.OverwritePlayerListHudPacket;
import com.ralsadex.guimanager.utils.InternetUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_2561;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MixinTest {
    /**
     * PlayerListHud.render as the game calls it, with the mixin injected at its head.
     */
    static String renderTabList(GameHost host) throws Exception {
        // The second argument makes the callback cancellable; Mixin's cancel() throws on a
        // callback built without it, so the assertion below could never pass.
        CallbackInfo callback = new CallbackInfo("render", true);
        String printed = TestGame.printed(() -> new PlayerListHudMixin() {
        }.render(new class_332(), host.client.method_22683().method_4486(), null, null, callback));
        assertTrue(callback.isCancelled());
        return printed;
    }

    /**
     * Sends entries shown as Player1, Player2..., all with the avatar of the given name.
     */
    static void sendTabList(GameHost host, int size, String avatarName) {
        List<PlayerListEntry> entries = new ArrayList<>();
        for (int i = 1; i <= size; i++) {
            // Each entry gets a fresh random UUID, so no two entries share an id even though all
            // share one avatar name.
            entries.add(new PlayerListEntry(avatarName, UUID.randomUUID(), class_2561.method_30163("Player" + i), i));
        }
        new OverwritePlayerListHudPacket(new PlayerList(entries, class_2561.method_30163("Welcome"), class_2561.method_30163("Bye"))).send(host.player);
    }

    @Test
    void tabListDrawsHeaderTwoColumnsAndFooter() throws Exception {
        GameHost host = TestGame.host();
        sendTabList(host, 25, "Steve");

        String drawn = renderTabList(host);

        assertTrue(drawn.contains("text \"Welcome\" at 459,10"), drawn);
        // 25 entries need two columns of 13 rows; an avatar, once downloaded, moves the name 9 right
        assertTrue(drawn.matches("(?s).*text \"Player1\" at 4(21|30),20\n.*"), drawn);
        assertTrue(drawn.matches("(?s).*text \"Player14\" at 4(83|92),20\n.*"), drawn);
        // Rows are 9 apart: Player25, the twelfth of the second column's entries 14 to 25, is at
        // 20 + 11 × 9 = 119.
        assertTrue(drawn.matches("(?s).*text \"Player25\" at 4(83|92),119\n.*"), drawn);
        assertTrue(drawn.contains("text \"Bye\" at 471,138"), drawn);
    }

    @Test
    void tabListDrawsEachAvatarBesideItsName() throws Exception {
        GameHost host = TestGame.host();
        sendTabList(host, 2, "Head");
        // Waiting for the downloaded avatar texture fixes the avatar case, so each name has one x
        // here rather than the either-or of the first test.
        TestGame.frameUntil(() -> TextureUtils.hasDynamicTexture(InternetUtils.getAvatarURL("Head")));

        String drawn = renderTabList(host);

        assertTrue(drawn.matches("(?s).*texture minecraft:dynamic/gui_manager_\\d+ at 455,20 size 8x8\n.*"), drawn);
        // The name starts 9 right of its 8-wide avatar: 455 + 9 = 464.
        assertTrue(drawn.contains("text \"Player1\" at 464,20"), drawn);
        assertTrue(drawn.matches("(?s).*texture minecraft:dynamic/gui_manager_\\d+ at 455,29 size 8x8\n.*"), drawn);
        assertTrue(drawn.contains("text \"Player2\" at 464,29"), drawn);
    }

    @Test
    void disconnectClearsTheTabList() throws Exception {
        GameHost host = TestGame.host();
        sendTabList(host, 3, "Steve");
        host.disconnect();
        try {
            assertFalse(renderTabList(host).contains("[draw]"));
        } finally {
            // Rejoining in finally leaves the host connected even when the assertion fails.
            host.client.join(host.server, host.player);
        }
    }

    @Test
    void msgCommandRegistrationIsCancelled() throws Exception {
        CallbackInfo callback = new CallbackInfo("register", true);
        // The handler is private and static, hence getDeclaredMethod, setAccessible and the null
        // receiver.
        Method handler = MessageCommandMixin.class.getDeclaredMethod("cancelRegister", CommandDispatcher.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(null, new CommandDispatcher<>(), callback);
        assertTrue(callback.isCancelled());
    }
}
