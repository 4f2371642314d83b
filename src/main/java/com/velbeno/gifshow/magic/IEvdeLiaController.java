/*
 * Declares the operations for finding magic face entries (MagicEmoji.EvdeLia) by id, checking
 * whether they are supported, loading emoji data for a MagicBusinessId from cache or by request,
 * and tracking downloads and shown entries. The methods that return an Observable are the
 * asynchronous forms.
 */
package com.velbeno.gifshow.magic;

import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUserInfo;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

public interface IEvdeLiaController {
    Observable<MagicEmojiResponse> fromCacheObservable(MagicBusinessId magicBusinessId);

    IEvdeLiaDownloader getEvdeLiaDownloader();

    MagicEmoji.EvdeLia getEvdeLiaFromId(String str);

    /**
     * The reason comes back as an Exception object instead of being thrown.
     */
    Exception getEvdeLiaUnSupportedReason(MagicEmoji.EvdeLia evdeLia);

    MagicEmojiUserInfo getMagicUserInfo();

    MagicEmoji.EvdeLia getMultiMagicFirstItem(@NonNull MagicEmoji.EvdeLia evdeLia);

    List<MagicEmoji.EvdeLia> getSupportMagicFaces(List<MagicEmoji.EvdeLia> list);

    void handleEvdeLiaException(Exception exc);

    /**
     * Asynchronous check of presence and support together; isEvdeLiaSupported answers
     * synchronously.
     */
    Observable<Boolean> isEvdeLiaExistedAndSupport(MagicEmoji.EvdeLia evdeLia);

    boolean isEvdeLiaSupported(MagicEmoji.EvdeLia evdeLia);

    void onEvdeLiaDownloadStarted(MagicEmoji.EvdeLia evdeLia);

    void requestMagicEmojiData(MagicBusinessId magicBusinessId);

    void addNewShowedMagic(@NonNull String evdeLiaId);

    /**
     * Asynchronous counterpart of getEvdeLiaFromId, which delivers the entry through an
     * Observable.
     */
    Observable<MagicEmoji.EvdeLia> safelyGetEvdeLiaFromId(String str);
}
