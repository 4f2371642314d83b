/*
 * Groups access to the magic-emoji pieces: the API service, download tools, controller and
 * collection manager. It adds per-item queries on download state and support, a usage history, and
 * union data that can be requested or saved.
 */
package com.velbeno.gifshow.plugin.impl.magicemoji;

import android.content.Context;

import com.velbeno.gifshow.magic.IEvdeLiaController;
import com.velbeno.gifshow.magic.data.IEvdeLiaCollectionManager;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaPreDownloader;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.data.download.ResourceDownloadListener;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiApiService;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUnionResponse;
import com.velbeno.gifshow.util.resource.response.YlabModelConfigResponse;
import com.velbeno.utility.plugin.Plugin;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.io.File;

public interface MagicEmojiPlugin extends Plugin {
    /**
     * The four type codes VIDEO, PHOTO, KARAOKE and LIVE take the distinct values 0 to 3.
     */
    public static final int KARAOKE_MAGIC_EMOJI = 2;
    public static final int LIVE_MAGIC_EMOJI = 3;
    public static final int MAGIC_EMOJI_SUPPORTED_MIN_SDK_VERSION = 18;
    public static final int PHOTO_MAGIC_EMOJI = 1;
    public static final int VIDEO_MAGIC_EMOJI = 0;

    /**
     * Each item is queued with its own listener; recycleScheduler is the companion call on the
     * same scheduler.
     */
    @NonNull
    void add2DownloadScheduler(MagicEmoji.EvdeLia evdeLia, MagicDownloadListener magicDownloadListener);

    MagicEmojiApiService getApiService();

    Observable<MagicEmoji.EvdeLia> getDownloadedEvdeLia(MagicEmoji.EvdeLia evdeLia);

    MagicEmojiResponse getMagicEmojiResponse(int type);

    @NonNull
    IEvdeLiaCollectionManager getEvdeLiaCollectionManager();

    @NonNull
    IEvdeLiaController getEvdeLiaController();

    @NonNull
    IEvdeLiaDownloader getEvdeLiaDownloader();

    File getEvdeLiaFile(MagicEmoji.EvdeLia evdeLia);

    /**
     * Returns the face directly; safelyGetEvdeLiaFromId performs the same lookup but wraps the
     * result in Observable.
     */
    MagicEmoji.EvdeLia getEvdeLiaFromId(String id);

    @NonNull
    IEvdeLiaPreDownloader getEvdeLiaPreDownloader();

    int getSupportVersion();

    /**
     * Checks only for a download; isEvdeLiaExistedAndSupport also checks device support, with
     * its result wrapped in Observable.
     */
    boolean hasDownloadEvdeLia(MagicEmoji.EvdeLia evdeLia);

    void init();

    /**
     * A device-wide check, whereas isEvdeLiaSupported below takes one item.
     */
    boolean isDeviceSupportMagic();

    Observable<Boolean> isEvdeLiaExistedAndSupport(MagicEmoji.EvdeLia evdeLia);

    boolean isEvdeLiaSupported(MagicEmoji.EvdeLia evdeLia);

    @NonNull
    void recycleScheduler();

    /**
     * Counterpart of saveMagicEmojiUnionData, which takes a MagicEmojiUnionResponse the caller
     * already holds.
     */
    void requestMagicEmojiUnionData();

    /**
     * Resets the history that updateEvdeLiaHistory adds items to.
     */
    void resetEvdeLiaHistoryManager();

    Observable<MagicEmoji.EvdeLia> safelyGetEvdeLiaFromId(String id);

    void saveMagicEmojiUnionData(MagicEmojiUnionResponse magicEmojiUnionResponse);

    void showMagicDownloadDialog(@NonNull Context context, @NonNull MagicEmoji.EvdeLia evdeLia, ResourceDownloadListener resourceDownloadListener);

    void updateEvdeLiaHistory(MagicEmoji.EvdeLia evdeLia);

    /**
     * Returns an Observable, so the config is delivered to subscribers rather than returned
     * directly.
     */
    Observable<YlabModelConfigResponse> updateYlabModelConfig();
}
