/*
 * Defines how magic emoji resources are downloaded. It covers starting a download or a
 * re-download, adding and removing listeners, reading progress by id, checking whether an item is
 * downloading, and a download exposed as an Observable of float values.
 */
package com.velbeno.gifshow.magic.data.download;

import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

/**
 * 魔法表情资源下载控制
 *
 */

public interface IEvdeLiaDownloader {


    void removeListener(@NonNull MagicEmoji.EvdeLia evdeLia , MagicDownloadListener listener);

    int reDownloadRes(@NonNull MagicEmoji.EvdeLia evdeLia , MagicDownloadListener listener);

    int download(@NonNull MagicEmoji.EvdeLia evdeLia , MagicDownloadListener ... listeners);

    void addListener(@NonNull MagicEmoji.EvdeLia evdeLia , @NonNull MagicDownloadListener... listeners);

    int getDownloadTaskProgress(@NonNull String id);

    boolean isDownloading(@NonNull MagicEmoji.EvdeLia evdeLia);

    public Observable<Float> downloadEvdeLia(MagicEmoji.EvdeLia evdeLia);

    void downloadEvdeLia(String id);

}
