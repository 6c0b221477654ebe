/*
 * Client-side entry point that creates the client packet manager, download manager and player
 * connection listener. It then hooks into the shared MythicalGUI by giving it a ClientInterface
 * wrapping this instance, plus client adventure audiences. Screen changes and cursor-stack
 * clearing are routed through executeOnClientThread, which schedules the work on the class_310
 * instance rather than running it in the caller's thread. overwritePlayerList stores a new
 * PlayerList and requests an avatar download for each entry. MythicalGUI.getInstance is
 * dereferenced without a null check, so the common initializer must have run before
 * onInitializeClient.
 */
package com.ralsadex.guimanager.client;

import com.ralsadex.guimanager.MythicalGUI;
import com.ralsadex.guimanager.client.gui.GenericGUI;
import com.ralsadex.guimanager.client.listener.PlayerConnectionListener;
import com.ralsadex.guimanager.client.manager.ClientPacketManager;
import com.ralsadex.guimanager.client.manager.DownloadManager;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.common.manager.ClientInterface;
import com.ralsadex.guimanager.common.packet.impl.s2c.OpenGUIPacket;
import com.ralsadex.guimanager.utils.InternetUtils;

import dev.dranovio.lambda.lambda.ArgLambdaExecutor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.kyori.adventure.platform.fabric.FabricClientAudiences;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_408;

import org.jetbrains.annotations.NotNull;

public class MythicalGUIClient implements ClientModInitializer {

    private static MythicalGUIClient instance;
    private ClientPacketManager clientPacketManager;
    private DownloadManager downloadManager;
    private PlayerConnectionListener playerConnectionListener;
    private PlayerList playerList;

    @Override
    public void onInitializeClient() {
        instance = this;

        clientPacketManager = new ClientPacketManager();
        downloadManager = new DownloadManager();
        playerConnectionListener = new PlayerConnectionListener();

        MythicalGUI.getInstance().setClientInterface(new ClientInterface(this));
        // Replaces the shared adventure field; a later SERVER_STARTED callback in the same process
        // would overwrite it again.
        MythicalGUI.getInstance().setAdventure(FabricClientAudiences.of());
    }

    /**
     * Sends buf under identifier through Fabric's ClientPlayNetworking, without switching threads.
     */
    public void sendPacketFromClient(class_2960 identifier, class_2540 buf) {
        ClientPlayNetworking.send(identifier, buf);
    }

    /**
     * The task is queued through execute on class_310.method_1551(), and the executor receives the
     * instance looked up again when the task runs, not when it was scheduled.
     */
    public void executeOnClientThread(ArgLambdaExecutor<class_310> executor) {
        class_310.method_1551().execute(() -> {
            executor.execute(class_310.method_1551());
        });
    }

    /**
     * The GenericGUI is constructed inside the scheduled task, so its components are built on that
     * thread, using the packet's id and GUI config.
     */
    public void openGUI(OpenGUIPacket packet) {
        executeOnClientThread(client ->
                client.method_1507(new GenericGUI(packet.getId(), packet.getGuiConfig())));
    }

    /**
     * initialText is passed unchanged to the class_408 constructor on the scheduled thread.
     */
    public void openChat(@NotNull String initialText) {
        executeOnClientThread(client -> client.method_1507(new class_408(initialText)));
    }

    /**
     * The previous list is replaced whole. Each entry's name becomes a URL via
     * InternetUtils.getAvatarURL and is passed to downloadManager, so 10 entries give 10 download
     * calls. Names are not deduplicated here.
     */
    public void overwritePlayerList(PlayerList playerList) {
        this.playerList = playerList;
        for (PlayerListEntry entry : this.playerList.getOrderedPlayerList()) {
            downloadManager.download(InternetUtils.getAvatarURL(entry.getName()));
        }
    }

    public void clearCursorItemStack() {
        executeOnClientThread(client -> {
            // When field_1724 is null at the time the task runs, nothing is cleared.
            if (client.field_1724 == null)
                return;
            client.field_1724.field_7498.method_34254(class_1799.field_8037);
        });
    }

    public ClientPacketManager getClientPacketManager() {
        return clientPacketManager;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    public PlayerConnectionListener getPlayerConnectionListener() {
        return playerConnectionListener;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public static MythicalGUIClient getInstance() {
        return instance;
    }
}
