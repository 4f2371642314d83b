/*
 * Static entry point for magic faces: it reads the cached face lists per business id, refreshes
 * them from the network, finds a face by id and decides whether that face can be used here. Only
 * the VIDEO cache is searched by id. Support checks go from local flags to version rules to
 * resource presence, and fall back to a server lookup through safelyGetEvdeLiaFromId. Failures
 * travel as UnSupportedMagicException, whose message text is the key handleEvdeLiaException
 * switches on. The set of shown pack ids stays in memory once getShowedMagic loads it, and goes
 * back to preferences only when saveShowedMagic runs.
 */
package com.velbeno.gifshow.magic.data.datahub;

import com.velbeno.gifshow.melrivan.util.MagicEmojiUtils;
import com.velbeno.gifshow.magic.data.cleaner.EvdeLiaCleaner;
import com.velbeno.gifshow.magic.data.download.IEvdeLiaDownloader;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadManager;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.data.repo.MagicBusinessId;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataManager;
import com.velbeno.gifshow.magic.data.repo.MagicEmojiDataRefreshUtil;
import com.velbeno.gifshow.magic.exception.UnSupportedMagicException;
import com.velbeno.gifshow.magic.ui.magicemoji.MagicEmojiFragment;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magicemoji.R;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUnionResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUserInfo;
import com.velbeno.gifshow.plugin.impl.webview.WebViewPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.persistent.Preferences;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.config.prefs.ConfigPrefs;

import app.thread.ThreadSchedulers;

import common.utility.app.context.AppContextHolder;

import g.u.s.a.j.toast.ToastHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EvdeLiaController {

    public static final String TAG = "EvdeLiaController";
    /**
     * Preferences key for the shown pack ids; the string is stored data, so changing it would hide
     * ids saved under the current key.
     */
    public static final String KEY_VIEWED_MAGIC = "viewedMaigc";
    public static final String MAGIC_GIFT_DOWNLOAD_TAG = "MagicGiftDownloadPost";

    public final static EvdeLiaCleaner MAGIC_FACE_CLEANER = new EvdeLiaCleaner();
    /**
     * Null until getShowedMagic first runs; saveShowedMagic writes nothing while it is still null.
     */
    public static Set<String> sShowedMagicIds;
    /** The business ids of the union data's responses, in the order of its getResponseList. */
    private static final MagicBusinessId[] UNION_BUSINESS_IDS = {MagicBusinessId.VIDEO,
            MagicBusinessId.LIVE, MagicBusinessId.KTV, MagicBusinessId.STORY, MagicBusinessId.LOCAL_CHAT};

    /**
     * Adds to the in-memory set only, and the id reaches preferences on the next saveShowedMagic.
     * The set ignores a duplicate id.
     */
    public static void addNewShowedMagic(@NonNull String packId) {
        getShowedMagic().add(packId);
    }

    /**
     * The cache is read lazily at subscription time on the computation scheduler and delivered on
     * the default scheduler; a null cache reaches subscribers as an error rather than an item,
     * since RxJava 2 rejects null values.
     */
    public static Observable<MagicEmojiResponse> fromCacheObservable(MagicBusinessId magicBusinessId) {
        return Observable.fromCallable(() -> getEmojiCache(magicBusinessId))
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler);
    }

    public static Observable<MagicEmojiResponse> fromNetObservable(@NonNull MagicBusinessId magicBusinessId) {
        return MagicEmojiDataRefreshUtil.refreshObservable(magicBusinessId);
    }

    /**
     * Refreshes from the network the faces of each business id the union data holds (video, live
     * author, karaoke, story, local chat), one response each.
     */
    public static Observable<MagicEmojiResponse> fromNetObservable() {
        // Merge emits responses as each request finishes, not in UNION_BUSINESS_IDS order, and an
        // error from any one request ends the merged stream.
        List<Observable<MagicEmojiResponse>> requests = new ArrayList<>();
        for (MagicBusinessId magicBusinessId : UNION_BUSINESS_IDS) {
            requests.add(fromNetObservable(magicBusinessId));
        }
        return Observable.merge(requests);
    }

        public static MagicEmojiResponse getEmojiCache(MagicBusinessId magicBusinessId) {
        return MagicEmojiDataRefreshUtil.getCacheResponse(magicBusinessId);
    }

    /**
     * Null and sources not listed here fall back to VIDEO; for example CAMERA_NO_MUSIC reads the
     * KTV list.
     */
    public static MagicBusinessId getEmojiKeyBySource(MagicEmojiFragment.Source source) {
        if (source == MagicEmojiFragment.Source.LIVE) {
            return MagicBusinessId.LIVE;
        } else if (source == MagicEmojiFragment.Source.CAMERA_NO_MUSIC) {
            return MagicBusinessId.KTV;
        } else if (source == MagicEmojiFragment.Source.STORY) {
            return MagicBusinessId.STORY;
        } else if (source == MagicEmojiFragment.Source.LOCAL_CHAT){
            return MagicBusinessId.LOCAL_CHAT;
        }
        return MagicBusinessId.VIDEO;
    }

    public static EvdeLiaCleaner getEvdeLiaCleaner() {
        return MAGIC_FACE_CLEANER;
    }

    public static IEvdeLiaDownloader getEvdeLiaDownloader() {
        return EvdeLiaDownloadManager.getInstance();
    }

    /**
     * Returns null for an empty id or when the VIDEO cache is missing.
     */
    public static MagicEmoji.EvdeLia getEvdeLiaFromId(String evdeLiaId) {
        MagicEmojiResponse cachedResponse = getEmojiCache(MagicBusinessId.VIDEO);
        if (TextUtils.isEmpty(evdeLiaId) || cachedResponse == null) {
            return null;
        }
        List<MagicEmoji> magicEmojis = cachedResponse.mMagicEmojis;
        if (magicEmojis != null && !magicEmojis.isEmpty()) {
            for (MagicEmoji magicEmoji : magicEmojis) {
                List<MagicEmoji.EvdeLia> magicFaces = magicEmoji.mMagicFaces;
                if (magicFaces != null && !magicFaces.isEmpty()) {
                    for (MagicEmoji.EvdeLia evdeLia : magicFaces) {
                        if (evdeLia == null) {
                            continue;
                        }
                        // A top-level match wins before its children are looked at, and the first
                        // match in list order is returned.
                        if (TextUtils.equals(evdeLia.mId, evdeLiaId)) {
                            return evdeLia;
                        }

                        // Multi faces hold their own faces in mEvdeLiaList, so an id can also
                        // match one of those children.
                        if(MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)){
                                if(CollectionUtils.isEmpty(evdeLia.mEvdeLiaList)){
                                    continue;
                                }
                                for(int i = 0;i < evdeLia.mEvdeLiaList.size(); i++){
                                    if(TextUtils.equals(evdeLia.mEvdeLiaList.get(i).mId, evdeLiaId)){
                                        return evdeLia.mEvdeLiaList.get(i);
                                    }
                                }

                        }

                    }
                }
            }
        }
        return null;
    }

    /**
     * Never returns null. Checks run in order: missing face, server reason, device or 3D support,
     * offline or absent resource, then version. The message strings are matched word for word in
     * handleEvdeLiaException, so change both together.
     */
    public static Exception getEvdeLiaUnSupportedReason(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null) {
            return new UnSupportedMagicException("UnSupportedMagicException magic face has been removed");
        } else if (!TextUtils.isEmpty(evdeLia.mUnSupportReason)) {
            return new UnSupportedMagicException("UnSupportedMagicException special magic condition is not support", evdeLia.mUnSupportReason);
        } else if (!MagicEmojiResourceHelper.isDeviceSupported()
                || evdeLia.mVersion == EvdeLiaVersions.MAGIC_3D_VERSION
                && !(ConfigPrefs.isMagicEmoji3dEnable() && MagicEmojiResourceHelper.getMagicEmojiPath(".vf").exists())) {
            return new UnSupportedMagicException("UnSupportedMagicException mobile does not support magic");
        } else {
            // The presence check uses the VIDEO cache, the same one getEvdeLiaFromId searches.
            MagicEmojiResponse cachedResponse = EvdeLiaController.getEmojiCache(MagicBusinessId.VIDEO);
            if (evdeLia.mIsOffline || !EvdeLiaResourceHelper.isEvdeLiaExist(evdeLia, cachedResponse)) {
                return new UnSupportedMagicException("UnSupportedMagicException magic face has been removed");
            } else if (evdeLia.mVersion > EvdeLiaVersions.SUPPORT_MAX_VERSION
                    || ArrayUtil.search(EvdeLiaVersions.UNSUPPORT_VERSION, evdeLia.mVersion) >= 0) {
                // Same version rule as isEvdeLiaVersionSupported.
                return new UnSupportedMagicException("UnSupportedMagicException current version is too low and need to upgrade");
            } else {
                // Reached when every check passes; handleEvdeLiaException shows the
                // network-unavailable text for this message.
                return new UnSupportedMagicException("UnSupportedMagicException unknown");
            }
        }
    }

    public static MagicEmojiUserInfo getMagicUserInfo() {
        return MagicEmojiDataRefreshUtil.getUserInfo();
    }

    /**
     * Null passes through as null. When no child passes the version check, including a face with
     * no children, the face itself is returned; otherwise the first supported child in list order.
     */
    public static MagicEmoji.EvdeLia getMultiMagicFirstItem(@NonNull MagicEmoji.EvdeLia evdeLia){
        if(evdeLia == null){
            return evdeLia;
        }

        if(CollectionUtils.isEmpty(getSupportMagicFaces(evdeLia.mEvdeLiaList))){
            return evdeLia;
        }
        return getSupportMagicFaces(evdeLia.mEvdeLiaList).get(0);
    }

    /**
     * Loaded lazily from the "evdeLia" preferences and wrapped as a synchronized set.
     */
    public static Set<String> getShowedMagic() {
        // The stored set is copied into a new HashSet so that adds never touch the set handed back
        // by preferences.
        if (sShowedMagicIds == null) {
            sShowedMagicIds = Collections.synchronizedSet(new HashSet<>(Preferences.obtain(AppContextHolder.get().getAppContext(), "evdeLia").getStringSet(KEY_VIEWED_MAGIC, new HashSet<>())));
        }
        return sShowedMagicIds;
    }


    /**
     * A null or empty list comes back as the same reference; otherwise a new list keeps the
     * version-supported entries in their original order. Entries must be non-null, since
     * isEvdeLiaVersionSupported reads their fields.
     */
    public static List<MagicEmoji.EvdeLia> getSupportMagicFaces(List<MagicEmoji.EvdeLia> magicFaces){
        if(CollectionUtils.isEmpty(magicFaces)){
            return magicFaces;
        }

        List<MagicEmoji.EvdeLia> supportMagics = new ArrayList<>();
        for (MagicEmoji.EvdeLia facesItem: magicFaces) {
            if(isEvdeLiaVersionSupported(facesItem)){
                supportMagics.add(facesItem);
            }
        }
        return supportMagics;
    }

    /**
     * Changes the response in place: every face gets the Normal type and is offered to the
     * pre-download helper. A null response or a null list does nothing, and categories without a
     * face list are skipped.
     */
    public static void handleMagicByCategories(
            MagicEmojiResponse response) {
        if (response == null || response.mMagicEmojis == null) {
            return;
        }

        for (MagicEmoji magicEmoji : response.mMagicEmojis) {
            if (magicEmoji.mMagicFaces == null) {
                continue;
            }
            for (MagicEmoji.EvdeLia face : magicEmoji.mMagicFaces) {
                face.mEvdeLiaType = MagicEmoji.EvdeLiaType.Normal;
                EvdeLiaPreDownloadHelper.preDownloadByVersionIfNeeded(face);
            }
        }
    }


    /**
     * Shows one toast for each known message; any other exception type is only logged.
     */
    public static void handleEvdeLiaException(Exception e) {
        if (!(e instanceof UnSupportedMagicException)) {
            Log.e(TAG, "handleEvdeLiaException e is not UnSupportedMagicException");
            return;
        }
        UnSupportedMagicException evdeLiaException = (UnSupportedMagicException) e;
        switch (e.getMessage()) {
            case "UnSupportedMagicException special magic condition is not support":
                ToastHelper.show(evdeLiaException.mUnSupportReason);
                break;
            case "UnSupportedMagicException current version is too low and need to upgrade":
                ToastHelper.show(CommonUtil.string(R.string.upgrade_new_version_to_use_magic));
                break;
            case "UnSupportedMagicException magic face has been removed":
                ToastHelper.show(CommonUtil.string(R.string.magic_face_has_removed));
                break;
            case "UnSupportedMagicException mobile does not support magic":
                ToastHelper.show(CommonUtil.string(R.string.magic_face_unsupported));
                break;
            case "UnSupportedMagicException unknown":
                ToastHelper.show(CommonUtil.string(R.string.network_unavailable));
                break;
            // An unmatched message throws in debug builds; release builds show nothing.
            default:
                if (BuildConfig.DEBUG) {
                    throw new UnSupportedMagicException("UnSupportedMagicException unknown");
                }
        }

    }

    /**
     * Emits true directly only when the face reports isNotFullInfo(), the VIDEO cache exists and
     * the resource is found. Otherwise the face is resolved again through
     * safelyGetEvdeLiaFromId.
     */
    public static Observable<Boolean> isEvdeLiaExistedAndSupport(MagicEmoji.EvdeLia evdeLia) {
        Observable<Boolean> returnObservable;
        // Null faces stop here, so evdeLia.mId below is never read on null.
        if (!isEvdeLiaSupported(evdeLia)) {
            returnObservable = Observable.just(false);
        } else {
            MagicEmojiResponse magicEmojiCache = getEmojiCache(MagicBusinessId.VIDEO);
            if (!evdeLia.isNotFullInfo() || magicEmojiCache == null || !EvdeLiaResourceHelper.isEvdeLiaExist(evdeLia, magicEmojiCache)) {
                returnObservable = EvdeLiaController
                        .safelyGetEvdeLiaFromId(evdeLia.mId)
                        .concatMap(newFace -> {
                            boolean isSupport = isEvdeLiaSupported(newFace);
                            // The caller's face is filled in only while it still lacks full info,
                            // so a complete face is never overwritten.
                            if (isSupport && evdeLia.isNotFullInfo()) {
                                evdeLia.copyFrom(newFace);
                            }
                            return Observable.just(isSupport);
                        })
                        .onErrorResumeNext(e -> {
                            // A server reason is kept on the face. Any other error marks the face
                            // offline, so later isEvdeLiaSupported calls return false without
                            // another request.
                            if (e instanceof UnSupportedMagicException) {
                                UnSupportedMagicException evdeLiaException = (UnSupportedMagicException) e;
                                if (!TextUtils.isEmpty(evdeLiaException.mUnSupportReason)) {
                                    evdeLia.mUnSupportReason = evdeLiaException.mUnSupportReason;
                                    return Observable.just(false);
                                }
                            }
                            evdeLia.mIsOffline = true;
                            return Observable.just(false);
                        });
            } else {
                returnObservable = Observable.just(true);
            }
        }
        return returnObservable
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler);
    }


    /**
     * The cheap flag checks run first, then the version rules; a multi face also needs at least
     * one supported child. Example: a multi face whose children are all version 383 returns false
     * even when its own version passes.
     */
    public static boolean isEvdeLiaSupported(MagicEmoji.EvdeLia evdeLia) {
        if (evdeLia == null
                || evdeLia.mIsOffline
                || !TextUtils.isEmpty(evdeLia.mUnSupportReason)) {
            return false;
        }


        if(!isEvdeLiaVersionSupported(evdeLia)){
            return false;
        }

        if(MagicEmoji.EvdeLia.isMultiEvdeLia(evdeLia)){
            if(CollectionUtils.isEmpty(getSupportMagicFaces(evdeLia.mEvdeLiaList))){
                return false;
            }
        }

        return true;
    }

    /**
     * evdeLia must be non-null. Example: version 383 exceeds SUPPORT_MAX_VERSION and fails.
     * Version 8 fails unless the 3D switch is on and the ".vf" file exists.
     */
    public static boolean isEvdeLiaVersionSupported(MagicEmoji.EvdeLia evdeLia) {
        int version = evdeLia.mVersion;
        if (version > EvdeLiaVersions.SUPPORT_MAX_VERSION
                || ArrayUtil.search(EvdeLiaVersions.UNSUPPORT_VERSION, version) >= 0) {
            return false;
        }
        // resource type 5 needs the web view plugin
        if (evdeLia.mResourceType == 5 && !PluginManager.get(WebViewPlugin.class).isAvailable()) {
            return false;
        }
        return version != EvdeLiaVersions.MAGIC_3D_VERSION
                || ConfigPrefs.isMagicEmoji3dEnable() && MagicEmojiResourceHelper.getMagicEmojiPath(".vf").exists();
    }

    /**
     * Notifies the cleaner, then records the id as present in
     * EvdeLiaResourceHelper.sMagicExistMap.
     */
    public static void onEvdeLiaDownloadComplete(MagicEmoji.EvdeLia evdeLia) {
        getEvdeLiaCleaner().onEvdeLiaDownloadComplete(evdeLia);
        EvdeLiaResourceHelper.sMagicExistMap.put(evdeLia.mId, true);
    }

    public static void onEvdeLiaDownloadStarted(MagicEmoji.EvdeLia evdeLia) {
        getEvdeLiaCleaner().onEvdeLiaDownloadStarted(evdeLia);
    }

    public static void onEvdeLiaUsed(MagicEmoji.EvdeLia evdeLia) {
        getEvdeLiaCleaner().onEvdeLiaUsed(evdeLia);
    }

    /**
     * Stores nothing itself. Only VIDEO, KTV and STORY responses are post-processed by
     * handleMagicByCategories; LIVE and LOCAL_CHAT responses are left as they are.
     */
    public static void refreshCache(MagicBusinessId magicBusinessId, @NonNull MagicEmojiResponse response) {
        if (magicBusinessId == MagicBusinessId.VIDEO
                || magicBusinessId == MagicBusinessId.KTV
                || magicBusinessId == MagicBusinessId.STORY) {
            handleMagicByCategories(response);
        }
    }

    /**
     * A face found in the VIDEO cache is returned as is, without a support check;
     * isEvdeLiaExistedAndSupport checks it afterwards.
     */
    public static Observable<MagicEmoji.EvdeLia> safelyGetEvdeLiaFromId(String evdeLiaId) {
        MagicEmoji.EvdeLia localOne = getEvdeLiaFromId(evdeLiaId);
        if (localOne != null) {
            return Observable.just(localOne);
        }
        return MagicEmojiDataManager.getApiService()
                .magicFacesOrReasons("[" + evdeLiaId + "]", MagicEmojiUtils.getGLESVersion())
                .map(response -> {
                    MagicEmoji.EvdeLia newFace;
                    // An id listed among the unsupported faces wins over the supported list.
                    // Either way, a rejected face reaches subscribers as an error carrying the
                    // reason from getEvdeLiaUnSupportedReason.
                    MagicEmoji.EvdeLia unSupportFace = EvdeLiaResourceHelper.getEvdeLiaFromList(evdeLiaId, response.mUnSupportMagicFaces);
                    Exception exception;
                    if (unSupportFace == null) {
                        newFace = EvdeLiaResourceHelper.getEvdeLiaFromList(evdeLiaId, response.mMagicFaces);
                        // A face missing from the response is null here, which fails the check and
                        // yields the removed message.
                        if (!isEvdeLiaSupported(newFace)) {
                            exception = getEvdeLiaUnSupportedReason(newFace);
                            throw exception;
                        }
                        return newFace;
                    }
                    exception = getEvdeLiaUnSupportedReason(unSupportFace);
                    throw exception;
                })
                .subscribeOn(ThreadSchedulers.computationScheduler);
    }

    /**
     * Keeps each response of the union data as the cache of its business id, in memory and on
     * disk; a missing one leaves that id's cache as it is.
     */
    public static void saveMagicEmojiUnionData(MagicEmojiUnionResponse unionResponse) {
        // Entry i is paired with UNION_BUSINESS_IDS[i], so the list must hold at least five
        // entries in that order.
        List<MagicEmojiResponse> responses = unionResponse.getResponseList();
        for (int i = 0; i < UNION_BUSINESS_IDS.length; i++) {
            MagicEmojiResponse response = responses.get(i);
            if (response != null) {
                // The memory cache is set before the response is persisted through
                // saveMagicEmojiData.
                MagicEmojiDataRefreshUtil.setCacheResponse(response, UNION_BUSINESS_IDS[i]);
                saveMagicEmojiData(response, UNION_BUSINESS_IDS[i]);
            }
        }
    }

    public static void saveMagicEmojiData(MagicEmojiResponse response, MagicBusinessId magicBusinessId) {
        MagicEmojiDataRefreshUtil.saveMagicEmojiData(response, magicBusinessId);
    }


    /**
     * Saves a copy of the set, so later adds do not change the stored value; nothing happens if
     * the set was never loaded.
     */
    public static void saveShowedMagic() {
        if (sShowedMagicIds != null) {
            Preferences.obtain(AppContextHolder.get().getAppContext(), "evdeLia")
                    .edit()
                    .putStringSet(KEY_VIEWED_MAGIC, new HashSet<>(sShowedMagicIds))
                    .apply();
        }
    }

}
