/*
 * Queues texture URLs and downloads them one at a time on a repeating async task that the
 * constructor starts.
 */
package com.ralsadex.guimanager.client.manager;

import com.ralsadex.guimanager.client.utils.TextureUtils;

import dev.dranovio.lambda.ScheduleManager;
import dev.dranovio.logger.Logger;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadManager {

    private final Queue<String> toDownload = new ConcurrentLinkedQueue<>();

    public DownloadManager() {
        ScheduleManager.runTaskTimerAsync(this::checkAndDownload, 500L);
    }

    public void download(String url) {
        // A URL already waiting in the queue, or one whose texture already exists, is ignored.
        // Once a URL is polled it can be queued again.
        if (toDownload.contains(url) || TextureUtils.hasDynamicTexture(url)) {
            return;
        }

        Logger.log("Queued to download: " + url);

        toDownload.add(url);
    }

    private void checkAndDownload() {
        // Each tick takes at most one URL, so n queued URLs need n ticks.
        String url = toDownload.poll();
        if (url == null) {
            return;
        }

        Logger.log("Downloading: " + url);

        TextureUtils.download(url, false);
    }
}
