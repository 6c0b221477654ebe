/*
 * Checks images given as web URLs. Such an image draws the 16x16 missing placeholder until its
 * download is registered as a texture, then draws at the image's own 64x64 size. The tests also
 * check that DownloadAssetsPacket preloads URLs and that a failed download is logged. The element
 * sits at 150,100, so it is centred on 630,170.
 */
package com.ralsadex.guimanager.client;

import com.ralsadex.guimanager.TestGame;
import com.ralsadex.guimanager.client.gui.GenericGUI;
import com.ralsadex.guimanager.client.utils.TextureUtils;
import com.ralsadex.guimanager.common.api.component.impl.GUIElement;
import com.ralsadex.guimanager.common.api.config.GUIConfig;
import com.ralsadex.guimanager.common.dto.ManagedGUI;
import com.ralsadex.guimanager.common.packet.impl.s2c.DownloadAssetsPacket;
import com.ralsadex.guimanager.utils.InternetUtils;

import java.util.List;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertTrue;

class WebImagesTest {
    GameHost host;

    public static class AvatarGUI extends ManagedGUI<GUIConfig> {
        public AvatarGUI(class_3222 player) {
            // A config with no texture folder, since the only image is a URL.
            super(player, new GUIConfig());
            getConfig().addElements(new GUIElement(150, 100).addImage(InternetUtils.getAvatarURL("Web")));
        }
    }

    @BeforeEach
    void start() throws Exception {
        host = TestGame.host();
    }

    @Test
    void webImageShowsThePlaceholderUntilDownloadedThenItsOwnSize() throws Exception {
        // Clears any earlier screen so the wait below sees this GUI.
        host.client.method_1507(null);
        new AvatarGUI(host.player).open();
        TestGame.frameUntil(() -> host.client.field_1755 instanceof GenericGUI);
        // 630-8 and 170-8 give 622,162, the top-left of a 16x16 placeholder.
        assertTrue(TestGame.printed(() -> host.frame(20, 20)).contains("texture gui_manager:textures/missing.png at 622,162 size 16x16"));

        TestGame.frameUntil(() -> TextureUtils.hasDynamicTexture(InternetUtils.getAvatarURL("Web")));
        // The empty action only runs frames until a frame draws the image at 630-32, 170-32, which
        // is 64x64.
        TestGame.printedUntil(() -> { }, "at 598,138 size 64x64");
    }

    @Test
    void downloadAssetsPacketPreloadsEachURL() throws Exception {
        List<String> urls = List.of(InternetUtils.getAvatarURL("Pre1"), InternetUtils.getAvatarURL("Pre2"));
        new DownloadAssetsPacket(urls).send(host.player);
        // Passes once both URLs have been downloaded and registered as textures.
        TestGame.frameUntil(() -> urls.stream().allMatch(TextureUtils::hasDynamicTexture));
    }

    @Test
    void downloadErrorIsLogged() throws Exception {
        String url = "https://cravatar.eu/banner/Steve.png";
        // The avatar service answers this path with 404, and the logged line names the URL and
        // that status.
        TestGame.printedUntil(() -> new DownloadAssetsPacket(url).send(host.player),
                "[ERROR] Unable to download image from url " + url + " due to Expected repose code 200 but got 404");
    }
}
