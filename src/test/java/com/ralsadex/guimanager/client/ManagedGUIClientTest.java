/*
 * Opens a two-button page GUI on the shared client and checks where its parts are drawn, which
 * clicks reach the server method, and that the open button reopens it with a new argument. Offsets
 * are measured from the screen centre 480,270, with y growing upward. A component is centred on
 * its point, so "wide" at 100,50 is drawn around 580,220.
 */
package com.ralsadex.guimanager.client;

import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.client.gui.GenericGUI;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.api.dto.ClickType;
import com.ralsadex.guimanager.common.dto.ManagedGUI;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_3222;
import net.minecraft.class_437;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ManagedGUIClientTest {
    /**
     * Static and thread-safe, because pick runs on the server side while the test polls for
     * results.
     */
    static final BlockingQueue<List<Object>> calls = new LinkedBlockingQueue<>();
    GameHost host;

    public static class PageGUI extends ManagedGUI<GUIConfig> {
        public PageGUI(class_3222 player, String page) {
            super(player, new GUIConfig("textures/test"));
            getConfig().addElements(
                    new GUIElement(100, 50).addImage("wide"),
                    new GUIElement(0, 0, 100, 40).addButton("pick", "sword").addStringTooltip(List.of("Pick")),
                    new GUIElement(0, -100, 60, 20).addButton("open", "two"),
                    new GUIElement(0, 100).addStringTexts(List.of("Page " + page)));
        }

        /**
         * Records the player, the mouse button and the button's argument, so the test can compare
         * all three at once.
         */
        void pick(class_3222 player, ClickType click, String item) {
            calls.add(List.of(player, click.getMoueButton(), item));
        }
    }

    @BeforeEach
    void openPageOne() throws Exception {
        host = TestGame.host();
        // Clears any screen left by an earlier test, so the wait below only sees this test's GUI.
        host.client.method_1507(null);
        new PageGUI(host.player, "one").open();
        TestGame.frameUntil(() -> host.client.field_1755 instanceof GenericGUI);
    }

    @Test
    void openedGUIDrawsItsComponentsWhereTheLayoutPutsThem() throws Exception {
        // At 480,270 the mouse is over the pick button at 0,0 (100x40), so its tooltip is drawn
        // and the cursor is HAND.
        String frame = TestGame.printed(() -> host.frame(480, 270));

        // "wide" is drawn 48x32; half of that taken from 580,220 gives 556,204.
        assertTrue(frame.contains("texture gui_manager:textures/test/wide.png at 556,204 size 48x32"), frame);
        // Offset 0,100 maps to 480 and 270-100=170.
        assertTrue(frame.contains("text \"Page one\" at 480,170"), frame);
        assertTrue(frame.contains("text \"Pick\" at 493,273"), frame);
        assertTrue(frame.contains("[cursor] HAND"), frame);
        // At 20,20 no button is under the mouse, so the cursor goes back to NONE.
        assertTrue(TestGame.printed(() -> host.frame(20, 20)).contains("[cursor] NONE"));
    }

    @Test
    void onlyAClickOnTheButtonRunsTheServerMethod() throws Exception {
        // A click outside every button must leave the queue empty for 300 ms.
        host.click(20, 20, 0);
        assertNull(calls.poll(300, TimeUnit.MILLISECONDS));

        // Mouse button 1 reaches pick as RIGHT.
        host.click(480, 270, 1);
        assertEquals(List.of(host.player, ClickType.MouseButton.RIGHT, "sword"), calls.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void openButtonReopensWithTheNewArgument() throws Exception {
        // Kept so the wait below can detect the replacing screen.
        class_437 first = host.client.field_1755;
        // The open button at 0,-100 (60x20) spans y 360 to 380 around 370, so 375 is inside it.
        host.click(480, 375, 0);
        TestGame.frameUntil(() -> host.client.field_1755 != first);
        assertInstanceOf(GenericGUI.class, host.client.field_1755);
        assertTrue(TestGame.printed(() -> host.frame(20, 20)).contains("text \"Page two\""));
    }
}
