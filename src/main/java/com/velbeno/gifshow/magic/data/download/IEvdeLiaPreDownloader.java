/*
 * Defines magic emoji pre-downloading. It covers starting and stopping, enabling flags including
 * the top 3 hot items, pre-downloading one item, and checks that the download helper uses to mark
 * tasks as pre-downloads.
 */
package com.velbeno.gifshow.magic.data.download;

import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;

/**
 * 魔法表情资源预下载
 *
 */

public interface IEvdeLiaPreDownloader {

    public void start();

    void stop();

    void updatePreDownloadConfig(boolean isPreDownloaderEnable, boolean isPreDownloadTop3Enable);

    void preDownloadEvdeLia(@NonNull MagicEmoji.EvdeLia evdeLia);

    void preDownloadTop3Hot();

    boolean isPreDownloaded(@NonNull MagicEmoji.EvdeLia evdeLia);

    boolean isPreDownloaderEnable();

    MagicDownloadListener getPreloadListener();

    boolean markDownloadManually(@NonNull MagicEmoji.EvdeLia evdeLia);
}
