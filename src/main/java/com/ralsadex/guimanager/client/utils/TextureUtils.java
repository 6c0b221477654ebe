package com.ralsadex.guimanager.client.utils;

import com.ralsadex.guimanager.client.MythicalGUIClient;

import dev.dranovio.lambda.ScheduleManager;
import dev.dranovio.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.jetbrains.annotations.Nullable;

/**
 * Class used to manage dynamic textures.
 */
public class TextureUtils {
    private static final ConcurrentHashMap<String, class_2960> texturesMap = new ConcurrentHashMap<>();

    /**
     * Downloads the texture from the internet.
     *
     * @param textureUrl Texture URL.
     */
    public static void download(String textureUrl) {
        download(textureUrl, true);
    }

    /**
     * Downloads the texture from the internet.
     *
     * @param textureUrl Texture URL.
     * @param async      Whether the download runs asynchronously.
     */
    public static void download(String textureUrl, boolean async) {
        if (!async) {
            internalDownload(textureUrl);
            return;
        }
        ScheduleManager.runTaskAsync(() -> internalDownload(textureUrl));
    }

    /**
     * Downloads the texture from a given URL.
     *
     * @param textureUrl Texture URL.
     */
    private static void internalDownload(String textureUrl) {
        if (texturesMap.containsKey(textureUrl)) {
            return;
        }
        try (InputStream stream = getInputStreamFromURL(textureUrl)) {
            class_1011 image = class_1011.method_4309(stream);
            class_1043 texture = new class_1043(image);
            image.method_4315(0, 0);
            class_2960 dynamic = class_310.method_1551().method_1531().method_4617("gui_manager", texture);
            texturesMap.put(textureUrl, dynamic);
        } catch (Exception e) {
            Logger.error("Unable to download image from url " + textureUrl + " due to " + e.getMessage());
        }

    }

    /**
     * Retrieves the downloaded dynamic texture, requesting its download if it is not available yet.
     *
     * @param textureUrl Texture URL.
     * @return The texture identifier if downloaded, null otherwise.
     */
    @Nullable
    public static class_2960 getDynamicTexture(String textureUrl) {
        class_2960 id = texturesMap.get(textureUrl);
        if (id != null) {
            return id;
        }
        MythicalGUIClient.getInstance().getDownloadManager().download(textureUrl);
        return null;
    }

    /**
     * Retrieves the missing texture identifier.
     *
     * @return Missing texture identifier.
     */
    public static class_2960 getMissingTexture() {
        return new class_2960("gui_manager:textures/missing.png");
    }

    /**
     * Checks if the dynamic texture is downloaded.
     *
     * @param textureURL Texture URL.
     * @return True if the texture is downloaded, false otherwise.
     */
    public static boolean hasDynamicTexture(String textureURL) {
        return texturesMap.containsKey(textureURL);
    }

    private static InputStream getInputStreamFromURL(String urlString) throws IllegalStateException, IOException {
        URL url = new URL(urlString);
        HttpURLConnection con = (HttpURLConnection) url.openConnection();
        con.addRequestProperty("User-Agent",
                "Mozilla/5.0 (Windows NT 6.3; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Safari/537.36");
        int response = con.getResponseCode();

        if (response != HttpURLConnection.HTTP_OK) {
            con.disconnect();
            throw new IllegalStateException("Expected repose code 200 but got " + response);
        }
        return con.getInputStream();
    }
}
