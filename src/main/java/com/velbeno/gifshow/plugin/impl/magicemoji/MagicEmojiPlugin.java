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

import d.b.a_2;

import i.c.r_2;

import java.io.File;

public interface MagicEmojiPlugin extends Plugin {
    /**
     * Kind codes 0 to 3; each value must stay distinct so the kinds remain distinguishable.
     */
    public static final int KARAOKE_MAGIC_EMOJI = 2;
    public static final int LIVE_MAGIC_EMOJI = 3;
    /**
     * Minimum SDK version at which magic emoji is supported, to compare against the device API
     * level.
     */
    public static final int MAGIC_EMOJI_SUPPORTED_MIN_SDK_VERSION = 18;
    public static final int PHOTO_MAGIC_EMOJI = 1;
    public static final int VIDEO_MAGIC_EMOJI = 0;

    @a_2
    void add2DownloadScheduler(MagicEmoji.EvdeLia evdeLia, MagicDownloadListener magicDownloadListener);

    MagicEmojiApiService getApiService();

    r_2<MagicEmoji.EvdeLia> getDownloadedEvdeLia(MagicEmoji.EvdeLia evdeLia);

    /**
     * The int type is a kind code, such as the constants declared above.
     */
    MagicEmojiResponse getMagicEmojiResponse(int type);

    @a_2
    IEvdeLiaCollectionManager getEvdeLiaCollectionManager();

    @a_2
    IEvdeLiaController getEvdeLiaController();

    @a_2
    IEvdeLiaDownloader getEvdeLiaDownloader();

    File getEvdeLiaFile(MagicEmoji.EvdeLia evdeLia);

    /**
     * Returns the face directly; safelyGetEvdeLiaFromId performs the same lookup but wraps the
     * result in r_2.
     */
    MagicEmoji.EvdeLia getEvdeLiaFromId(String id);

    @a_2
    IEvdeLiaPreDownloader getEvdeLiaPreDownloader();

    int getSupportVersion();

    /**
     * Checks only for a download; isEvdeLiaExistedAndSupport also checks device support, with
     * its result wrapped in r_2.
     */
    boolean hasDownloadEvdeLia(MagicEmoji.EvdeLia evdeLia);

    void init();

    boolean isDeviceSupportMagic();

    r_2<Boolean> isEvdeLiaExistedAndSupport(MagicEmoji.EvdeLia evdeLia);

    boolean isEvdeLiaSupported(MagicEmoji.EvdeLia evdeLia);

    @a_2
    void recycleScheduler();

    void requestMagicEmojiUnionData();

    void resetEvdeLiaHistoryManager();

    r_2<MagicEmoji.EvdeLia> safelyGetEvdeLiaFromId(String id);

    void saveMagicEmojiUnionData(MagicEmojiUnionResponse magicEmojiUnionResponse);

    void showMagicDownloadDialog(@a_2 Context context, @a_2 MagicEmoji.EvdeLia evdeLia, ResourceDownloadListener resourceDownloadListener);

    void updateEvdeLiaHistory(MagicEmoji.EvdeLia evdeLia);

    r_2<YlabModelConfigResponse> updateYlabModelConfig();
}
