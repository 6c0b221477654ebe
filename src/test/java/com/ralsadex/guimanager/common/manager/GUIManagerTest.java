/*
 * Calls GUIManager.execute directly with a GUI ID, method name, player, click and arguments. The
 * tests check that the named method runs with those values, that a method declared in a superclass
 * is found, that another player's call runs nothing, and that "open" registers a new GUI of the
 * same class. A test takes nextID right after opening as the ID of the GUI it just opened.
 */
package com.ralsadex.guimanager.common.manager;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.common.api.ArgumentObject;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.dto.ManagedGUI;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class GUIManagerTest {
    /**
     * Static and thread-safe, because buy runs on the manager's side while the test waits on poll.
     */
    static final BlockingQueue<List<Object>> calls = new LinkedBlockingQueue<>();
    static class_3222 player;

    public static class ShopGUI extends ManagedGUI<GUIConfig> {
        final String page;

        public ShopGUI(class_3222 player, String page) {
            super(player, new GUIConfig());
            this.page = page;
        }

        /**
         * Here the click comes before the player, the reverse of the example ShopGUI, yet the test
         * expects the call to arrive with both values in place.
         */
        private void buy(ClickType click, class_3222 player, String item, Integer count) {
            calls.add(List.of(player, click.getMoueButton(), item, count));
        }
    }

    /**
     * Declares no buy of its own, so a call on it can only reach the method inherited from
     * ShopGUI.
     */
    public static class SaleGUI extends ShopGUI {
        public SaleGUI(class_3222 player, String page) {
            super(player, page);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        player = TestGame.host().player;
    }

    private static long open() {
        new ShopGUI(player, "first").open();
        // Read right after open, and used as the ID of the GUI just registered.
        return MythicalGUI.getInstance().getGuiManager().nextID;
    }

    @Test
    void namedMethodGetsPlayerClickAndArguments() throws Exception {
        long id = open();
        // Click id 0 maps to LEFT, and the arguments arrive as "sword" and 2.
        MythicalGUI.getInstance().getGuiManager().execute(id, "buy", player, new ClickType(0, false), ArgumentObject.of("sword", 2));
        assertEquals(List.of(player, ClickType.MouseButton.LEFT, "sword", 2), calls.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void methodsOfTheSuperclassAreFound() throws Exception {
        new SaleGUI(player, "sale").open();
        long id = MythicalGUI.getInstance().getGuiManager().nextID;
        // Click id 2 maps to MIDDLE.
        MythicalGUI.getInstance().getGuiManager().execute(id, "buy", player, new ClickType(2, false), ArgumentObject.of("bow", 1));
        assertEquals(List.of(player, ClickType.MouseButton.MIDDLE, "bow", 1), calls.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void otherPlayersCannotRunTheCallback() throws Exception {
        long id = open();
        // A different player with the same GUI ID must not reach buy, so nothing arrives within 1
        // s.
        class_3222 other = new class_3222("Alex", UUID.randomUUID());
        MythicalGUI.getInstance().getGuiManager().execute(id, "buy", other, new ClickType(0, false), ArgumentObject.of("sword", 2));
        assertNull(calls.poll(1, TimeUnit.SECONDS));
    }

    @Test
    void openWithArgumentsRegistersANewGUIOfTheSameClass() throws Exception {
        GUIManager manager = MythicalGUI.getInstance().getGuiManager();
        long id = open();
        // "open" with one argument builds a new ShopGUI through its (player, page) constructor
        // with page "second".
        manager.execute(id, "open", player, new ClickType(0, false), ArgumentObject.of("second"));
        // The new GUI is registered under the next ID, id + 1, and only appears after frames run.
        TestGame.frameUntil(() -> manager.activeServerGUIs.containsKey(id + 1));
        ShopGUI opened = (ShopGUI) manager.activeServerGUIs.get(id + 1);
        assertEquals(List.of(player, "second"), List.of(opened.getPlayer(), opened.page));
    }
}
