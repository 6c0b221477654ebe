/*
 * Runs the mod end to end on a headless game host, printing each step's title and what the game
 * prints in reply. It opens ShopGUI for one joined player, moves the mouse and clicks on its
 * buttons, then sends each server-to-client packet and waits for its effect on the client. Every
 * wait goes through frameUntil, which runs frames until a condition holds. During those frames it
 * drops draw and cursor lines, so only the frames run directly through host.frame show what is
 * drawn. Steps depend on earlier ones: the reopen compares against the first shop screen, and the
 * chat step relies on the debug flag set just before it.
 */
package com.ralsadex.example;

import avatar.AvatarServer;

import com.mojang.brigadier.CommandDispatcher;
import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.client.utils.TextureUtils;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.common.packet.impl.s2c.ClearCursorItem;
import com.ralsadex.guimanager.common.packet.impl.s2c.DownloadAssetsPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenChatPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.OverwritePlayerListHudPacket;
import com.ralsadex.guimanager.common.packet.impl.s2c.SetDebugPacket;
import com.ralsadex.guimanager.mixin.MessageCommandMixin;
import com.ralsadex.guimanager.mixin.PlayerListHudMixin;
import com.ralsadex.guimanager.utils.InternetUtils;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3082;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Plays the game's part around the mod: starts it with one player, opens the shop GUI, moves the
 * mouse and clicks, printing what each step gives.
 */
public class Example {
    /**
     * Shared by main and the helpers; set once at the start of main, before any frame runs.
     */
    private static GameHost host;

    public static void main(String[] args) throws Exception {
        AvatarServer.start();
        // Mouse positions below treat 480,270 as the screen centre, where a layout offset of 0,0
        // lands; that is half of 1920x1080.
        host = GameHost.start(1920, 1080, 2);
        // nameUUIDFromBytes is deterministic, so Steve gets the same UUID on every run.
        class_3222 player = host.join("Steve", UUID.nameUUIDFromBytes("Steve".getBytes()));

        step("The server opens the shop GUI for " + player + ": the shop keeper's avatar, a web image with no"
                + " size, shows the missing placeholder until it is downloaded");
        new ShopGUI(player, "page 1").open();
        // The screen reaches the client only after frames run, so the reference is read once it is
        // non-null.
        frameUntil(() -> host.client.field_1755 != null);
        // Kept so the reopen step can tell when a different screen has replaced it.
        class_437 shop = host.client.field_1755;
        System.out.println("client screen: " + shop.getClass().getSimpleName());
        // A frame with the mouse away from every button, printing the draw calls with the
        // placeholder image.
        host.frame(20, 20);

        step("Once the shop keeper's avatar is downloaded, the screen's next rebuild draws it 64 wide");
        // The downloaded image is registered under its URL, the same key the GUI element holds.
        frameUntil(() -> TextureUtils.hasDynamicTexture(ShopGUI.KEEPER_AVATAR));
        // frames(60) runs 60 frames so the screen rebuilds with the new texture before the frame
        // below prints it.
        frames(60);
        host.frame(20, 20);

        step("A frame with the mouse over the buy button (tooltip drawn, cursor HAND)");
        // The buy button sits at offset 0,0 with size 120x40, so the centre 480,270 lies inside
        // it.
        host.frame(480, 270);
        step("A frame with the mouse elsewhere (no tooltip, cursor NONE)");
        host.frame(20, 20);

        step("Click on the buy button: the server method runs");
        // Mouse button 0 arrives in buy as a left click.
        host.click(480, 270, 0);
        // purchases is raised in ShopGUI.buy, so reaching 1 means the server method ran.
        frameUntil(() -> ShopGUI.purchases.get() == 1);

        step("Click outside every button: nothing runs");
        host.click(20, 20, 0);
        // A click that hits nothing produces no event to wait for, so a fixed pause gives a stray
        // call time to show in the count.
        Thread.sleep(300);
        System.out.println("purchases: " + ShopGUI.purchases.get());

        step("Click on the open button: a new shop GUI opens with the argument \"page 2\"");
        // The open button is at offset 120,-100, so 480+120 and 270+100 give 600,370; y grows
        // upward in the layout.
        host.click(600, 370, 0);
        // Waits for a different screen object, since the new GUI replaces the old one rather than
        // changing it.
        frameUntil(() -> host.client.field_1755 != shop);
        host.frame(20, 20);

        step("SetDebugPacket(true): the client's debug flag turns on");
        new SetDebugPacket(true).send(player);
        frameUntil(() -> MythicalGUI.getInstance().isDebug());
        System.out.println("debug: " + MythicalGUI.getInstance().isDebug());

        step("OpenChatPacket: the chat opens with its text (the packet's fields print, as debug is on)");
        new OpenChatPacket("/shop buy ").send(player);
        // The cast is safe only because the wait above ended on a chat screen; on a 30 s timeout
        // it would throw.
        frameUntil(() -> host.client.field_1755 instanceof class_408);
        System.out.println("client screen: chat holding \"" + ((class_408) host.client.field_1755).getInitialText() + "\"");

        step("ClearCursorItem: the item on the cursor is gone");
        // Puts 3 diamonds on the cursor first, so the packet has something to clear.
        host.client.field_1724.field_7498.method_34254(new class_1799("diamond", 3));
        System.out.println("cursor before: " + host.client.field_1724.field_7498.method_34255());
        new ClearCursorItem().send(player);
        // Compared by identity with the shared empty stack constant.
        frameUntil(() -> host.client.field_1724.field_7498.method_34255() == class_1799.field_8037);
        System.out.println("cursor after: " + host.client.field_1724.field_7498.method_34255());

        step("DownloadAssetsPacket with two avatars: both are preloaded");
        List<String> preload = List.of(InternetUtils.getAvatarURL("Alex"), InternetUtils.getAvatarURL("Notch"));
        new DownloadAssetsPacket(preload).send(player);
        // Waits until both URLs are registered as textures.
        frameUntil(() -> preload.stream().allMatch(TextureUtils::hasDynamicTexture));
        System.out.println("preloaded: " + preload.stream().allMatch(TextureUtils::hasDynamicTexture));

        step("DownloadAssetsPacket with a path the avatar site does not hold: the download error is logged");
        // The avatar service does not serve this path, so the download fails; the error line
        // passes through the frames because only lines starting with "[cursor]" are filtered.
        new DownloadAssetsPacket("https://cravatar.eu/banner/Steve.png").send(player);
        frames(60);

        step("OverwritePlayerListHudPacket with 25 entries: once their avatars are downloaded, the tab list"
                + " draws the header, two columns of avatars and names, and the footer");
        List<PlayerListEntry> entries = new ArrayList<>();
        // Names run from Player1 to Player25, and each entry gets its own index as its third
        // argument.
        for (int i = 1; i <= 25; i++) {
            String name = "Player" + i;
            entries.add(new PlayerListEntry(name, UUID.nameUUIDFromBytes(name.getBytes()), i));
        }
        new OverwritePlayerListHudPacket(new PlayerList(entries, class_2561.method_30163("Welcome to the shop"),
                class_2561.method_30163("Have fun"))).send(player);
        // The tab list is drawn only after all 25 avatars are present, so the printed rows include
        // every avatar.
        frameUntil(() -> entries.stream().allMatch(entry -> TextureUtils.hasDynamicTexture(InternetUtils.getAvatarURL(entry.getName()))));
        renderPlayerList();

        step("DISCONNECT: the list is cleared and the tab list draws nothing");
        // After the disconnect the list is empty, and this render prints whether the vanilla tab
        // list is still cancelled.
        host.disconnect();
        renderPlayerList();

        step("The server registers its commands: MessageCommandMixin cancels /msg");
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        // Created cancellable so the mixin handler is able to cancel it.
        CallbackInfo callback = new CallbackInfo("register", true);
        // The handler is looked up by name and signature and made accessible; invoke gets a null
        // receiver, so the handler must be static.
        Method handler = MessageCommandMixin.class.getDeclaredMethod("cancelRegister", CommandDispatcher.class, CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(null, dispatcher, callback);
        // A cancelled callback means the vanilla register is skipped, which is what the mixin does
        // in game.
        if (callback.isCancelled()) {
            System.out.println("/msg was not registered");
        } else {
            class_3082.register(dispatcher);
        }

        System.exit(0);
    }

    /**
     * PlayerListHud.render as the game calls it, with PlayerListHudMixin injected at its head.
     */
    private static void renderPlayerList() {
        CallbackInfo callback = new CallbackInfo("render", true);
        // An empty anonymous subclass gives an instance whose render can be called directly, with
        // a fresh draw context and a cancellable callback.
        new PlayerListHudMixin() {
        }.render(new class_332(), host.client.method_22683().method_4486(), null, null, callback);
        // Reports whether the mixin cancelled the vanilla render for this call.
        System.out.println("vanilla tab list cancelled: " + callback.isCancelled());
    }

    /**
     * A blank line, then the title with a "== " prefix, so steps stand apart in the output.
     */
    private static void step(String title) {
        System.out.println();
        System.out.println("== " + title);
    }

    /**
     * Runs frames until the condition holds, for 30 s at most. Their draw calls and cursor changes
     * are not shown; all else that is printed is.
     */
    private static void frameUntil(BooleanSupplier condition) throws InterruptedException {
        // The real stream, used to forward kept lines and restored when the wait ends.
        PrintStream shown = System.out;
        // The replacement writes to a null sink and overrides only println(String), so only lines
        // printed that way reach the real output.
        System.setOut(new PrintStream(OutputStream.nullOutputStream(), true) {
            @Override
            public void println(String line) {
                // Drops cursor-change lines; all other println(String) lines go through unchanged.
                if (!line.startsWith("[cursor]")) {
                    shown.println(line);
                }
            }
        });
        try {
            // The condition is checked before each frame, so no frame runs if it already holds;
            // 1500 rounds of a 20 ms sleep is about 30 s, after which the method returns without
            // failing.
            for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
                Thread.sleep(20);
                host.frame(20, 20);
            }
        } finally {
            // Restoring in finally keeps System.out usable even if a frame or the condition
            // throws.
            System.setOut(shown);
        }
    }

    /**
     * Also capped by frameUntil's 1500 rounds.
     */
    private static void frames(int count) throws InterruptedException {
        // The one-element array lets the lambda keep a count across calls.
        int[] done = {0};
        // Each check compares and then increments: for count 2 the checks see 0, 1 and 2, so
        // exactly 2 frames run before the match.
        frameUntil(() -> done[0]++ == count);
    }
}
