/*
 * Keeps each business id's magic-emoji catalogue in an in-memory map backed by a serialized cache
 * file, and refreshes it from the network. refreshObservable fetches the brief catalogue with user
 * info, plus entrance info for VIDEO. It then requests details only for faces whose unique
 * identifier is not cached, and fillBriefResponse swaps each brief face for a clone of a full
 * face. The merged result is stored in sCacheResponse, passed to EvdeLiaController, written to
 * disk once the UI queue is idle, and posted on EventBus. Errors fall back to the cache. sUserInfo
 * is one shared value for every business id.
 */
package com.velbeno.gifshow.magic.data.repo;

import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;
import app.preferences.AppPreferences;
import com.velbeno.gifshow.melrivan.util.MagicEmojiUtils;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.repo.response.EvdeLiaResponse;
import com.velbeno.gifshow.magic.ui.magicemoji.collect.EvdeLiaCollectionManager;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicEmojiEntrance;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.model.response.MagicEmojiUserInfo;
import com.velbeno.gifshow.plugin.impl.kmoji.KmojiPlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.recommend.PostRecommendDataManager;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public final class MagicEmojiDataRefreshUtil {
    public final static String TAG = "refresh_magic";
    /**
     * Stored in preferences after a successful save. getCacheMagicEmojiResponse ignores the disk
     * file when the stored version differs, so raising this number invalidates existing cache
     * files.
     */
    public final static int CACHE_VERSION = 4;
    /**
     * Appended to the business name, so VIDEO is cached as VIDEO_magic_emoji_data in the app cache
     * dir.
     */
    public final static String SUFFIX_CACHE_MAGIC_EMOJI = "_magic_emoji_data";
    /**
     * One user info for all business ids. It is set by the zip combiners and, when still null,
     * from the first cache file read.
     */
    public static MagicEmojiUserInfo sUserInfo;
    /**
     * Concurrent map because refreshObservable writes it on the computation scheduler while public
     * getters read it.
     */
    public static Map<MagicBusinessId, MagicEmojiResponse> sCacheResponse = new ConcurrentHashMap<>();

    /**
     * Resolves every face of the brief response to a full face. Example: the cache holds A and B,
     * the detail response holds C, and a tab lists A, C and D. The tab becomes clones of A and C,
     * and D is dropped with an error log. Tabs with a null face list are left as they are.
     */
    public static void fillBriefResponse(MagicEmojiResponse briefResponse, EvdeLiaResponse detailResponse, MagicBusinessId magicBusinessId) {
        MagicEmojiResponse cacheResponseUnion = getCacheMagicEmojiResponse(magicBusinessId);
        Map<String,MagicEmoji.EvdeLia> idMagicFaces = getAllMagicFaces(cacheResponseUnion);
        Log.w(TAG,"cache cnt is " + idMagicFaces.size());
        // Detail faces overwrite cached faces with the same identifier, so freshly fetched data
        // wins.
        idMagicFaces.putAll(getAllMagicFaces(detailResponse));
        for (MagicEmoji tab : briefResponse.mMagicEmojis) {
            if (tab.mMagicFaces == null) {
                continue;
            }
            List<MagicEmoji.EvdeLia> refMagicFaces = new ArrayList<>(tab.mMagicFaces.size());
            for (MagicEmoji.EvdeLia item : tab.mMagicFaces) {
                String uniqueIdentifier = item.getUniqueIdentifier();
                MagicEmoji.EvdeLia refEvdeLia;
                if ((refEvdeLia = idMagicFaces.get(uniqueIdentifier)) == null) {
                    Log.e(TAG, "can not find " + uniqueIdentifier);
                    continue;
                }
                // Cloning keeps the brief response from sharing face objects with the cache entry
                // it was filled from.
                refMagicFaces.add(refEvdeLia.clone());
            }
            tab.mMagicFaces = refMagicFaces;
        }
    }

    /**
     * Flattens all tabs into an identifier-to-face map. A face listed in several tabs maps to its
     * last occurrence, and a null response or null tab list gives an empty map.
     */
    public static Map<String,MagicEmoji.EvdeLia> getAllMagicFaces(MagicEmojiResponse unionBriefResponse) {
        Map<String, MagicEmoji.EvdeLia> idMagicFaces = new HashMap<>();
        if (unionBriefResponse != null && unionBriefResponse.mMagicEmojis != null) {
            for (MagicEmoji magicEmoji : unionBriefResponse.mMagicEmojis) {
                if (magicEmoji.mMagicFaces != null) {
                    for (MagicEmoji.EvdeLia evdeLia : magicEmoji.mMagicFaces) {
                        idMagicFaces.put(evdeLia.getUniqueIdentifier(), evdeLia);
                    }
                }
            }
        }
        return idMagicFaces;
    }

    /**
     * Same map for the flat detail list; a null response or null list gives an empty map.
     */
    public static Map<String, MagicEmoji.EvdeLia> getAllMagicFaces(EvdeLiaResponse detailResponse) {
        Map<String, MagicEmoji.EvdeLia> idMagicFaces = new HashMap<>();
        if (detailResponse != null && detailResponse.mMagicFaces != null) {
            for (MagicEmoji.EvdeLia evdeLia : detailResponse.mMagicFaces) {
                idMagicFaces.put(evdeLia.getUniqueIdentifier(), evdeLia);
            }
        }
        return idMagicFaces;
    }

    /**
     * Runs synchronously on the calling thread because no scheduler is set. Each kmoji face in
     * every tab is filled by KmojiPlugin and then marked as the create item when no kmoji JSON was
     * filled in. Errors are only logged, and the same response object is always returned.
     */
    public static MagicEmojiResponse fillKmojiMagicFaces(MagicEmojiResponse response) {
        Observable.fromIterable(response.mMagicEmojis)
                .flatMap(new Function<MagicEmoji, ObservableSource<MagicEmoji.EvdeLia>>() {
                    @Override
                    public ObservableSource<MagicEmoji.EvdeLia> apply(MagicEmoji magicEmoji) throws Exception {
                        return Observable.fromIterable(magicEmoji.mMagicFaces);
                    }
                })
                .filter(new Predicate<MagicEmoji.EvdeLia>() {
                    @Override
                    public boolean test(MagicEmoji.EvdeLia evdeLia) throws Exception {
                        return MagicEmoji.EvdeLia.isKmojiEvdeLiaItem(evdeLia);
                    }
                })
                .subscribe(new Consumer<MagicEmoji.EvdeLia>() {
                    @Override
                    public void accept(MagicEmoji.EvdeLia evdeLia) throws Exception {
                        PluginManager.get(KmojiPlugin.class).fillExclusiveKmojiEvdeLiaItem(evdeLia, 0);
                        evdeLia.mIsKmojiCreateItem = TextUtils.isEmpty(evdeLia.mKmojiJsonData);
                        Log.i(TAG, "buildKmojiData isKmojiCreateItem:" + evdeLia.mIsKmojiCreateItem + ",kmojiId:" + evdeLia.mId);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.logCrashStackTrace(TAG, throwable);
                    }
                });
        return response;
    }

    /**
     * Wraps the fill in a cold Observable, so it runs only on subscription and on whichever
     * scheduler the subscriber chooses.
     */
    public static Observable<MagicEmojiResponse> buildKmojiData(MagicEmojiResponse response) {
        return Observable.just(response).map(MagicEmojiDataRefreshUtil::fillKmojiMagicFaces);
    }

    /**
     * Returns the memory entry and loads it from disk on first use. The file is read only when the
     * stored cache version equals CACHE_VERSION. A loaded tree gets its parent links rebuilt, is
     * stored through setCacheResponse, is marked as not from network, and shares sUserInfo.
     */
    public static MagicEmojiResponse getCacheMagicEmojiResponse(MagicBusinessId magicBusinessId) {
        if (sCacheResponse.get(magicBusinessId) == null) {
            int cacheVersion = AppPreferences.getMagicEmojiCacheVersion();
            if (cacheVersion != CACHE_VERSION) {
                Log.w(TAG, "cache version " + cacheVersion + "not match wanted version " + CACHE_VERSION + ",invalid cache");
                // Returns before the deletion step below, so a file with a stale version stays on
                // disk until a later save overwrites it.
                return null;
            }
            long begin = System.currentTimeMillis();
            MagicEmojiResponse response = (MagicEmojiResponse) IOUtils.readObject(getMagicEmojiCacheFile(magicBusinessId));
            Log.w(TAG, String.format("read cache (%s) response cost %d", (response == null ? "null" : "has cache"), Utils.since(begin)));
            if (response != null) {
                fillParentEvdeLia(response);
                setCacheResponse(response, magicBusinessId);
                response.mIsFromNetwork = false;
                response.mUserInfo.mIsFromNetwork = false;
                // A user info already held in memory wins over the file's copy; otherwise the
                // file's copy becomes the shared one.
                if (sUserInfo != null) {
                    response.mUserInfo = sUserInfo;
                } else {
                    sUserInfo = response.mUserInfo;
                }
            }
        }
        // Reached when the version matched but the read produced null; the existing file is then
        // treated as corrupt and removed.
        if (sCacheResponse.get(magicBusinessId) == null) {
            File file = getMagicEmojiCacheFile(magicBusinessId);
            if (file.exists()) {
                Log.w(TAG, String.format("cache file size:%d, maybe dirty,delete", file.length()));
                file.delete();
            }
        }
        return sCacheResponse.get(magicBusinessId);
    }

    /**
     * Reads memory only and never loads from disk, unlike getCacheMagicEmojiResponse.
     */
    public static MagicEmojiResponse getCacheResponse(MagicBusinessId magicBusinessId) {
        return sCacheResponse.get(magicBusinessId);
    }

    /**
     * Returns the map's live values view, which reflects later puts.
     */
    public static Collection<MagicEmojiResponse> getCacheResponse() {
        return sCacheResponse.values();
    }


    /**
     * Points each child in a face's mEvdeLiaList back at that face. Only one level is linked; the
     * children's own lists are not walked.
     */
    public static void fillParentEvdeLia(MagicEmojiResponse response) {
        for (MagicEmoji magicEmoji : response.mMagicEmojis) {
            if (magicEmoji.mMagicFaces == null) {
                continue;
            }
            for (MagicEmoji.EvdeLia evdeLia : magicEmoji.mMagicFaces) {
                if (evdeLia.mEvdeLiaList == null) {
                    continue;
                }
                for (MagicEmoji.EvdeLia child : evdeLia.mEvdeLiaList) {
                    child.mParentEvdeLia = evdeLia;
                }
            }
        }
    }

    /**
     * Fire-and-forget kmoji fill on the computation scheduler.
     */
    public static void refreshKmojiDataCache(MagicEmojiResponse response) {
        buildKmojiData(response)
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .subscribe();
    }

    /**
     * Builds the refresh stream: brief catalogue, detail request for new ids, merge, store, then
     * save and broadcast. Nothing runs until it is subscribed. When the cache fallback is used,
     * the response has mIsFromNetwork false, so saveMagicEmojiData writes nothing for it.
     */
    public static Observable<MagicEmojiResponse> refreshObservable(@NonNull final MagicBusinessId magicBusinessId) {
        final long begin = System.currentTimeMillis();
        // Carries the brief response from the flatMap step to the map step, because the detail
        // stream emits only the EvdeLiaResponse.
        final MagicEmojiResponseWrapper wrapper = new MagicEmojiResponseWrapper();
        // Resolved once when the stream is assembled, not per emission.
        MagicEmojiApiService apiService = PluginManager.get(MagicEmojiPlugin.class).getApiService();
        return getMagicEmojiResponseFromNetwork(magicBusinessId)
                .flatMap(new Function<MagicEmojiResponse, ObservableSource<EvdeLiaResponse>>() {
                    @Override
                    public ObservableSource<EvdeLiaResponse> apply(final MagicEmojiResponse mResponse) {
                        wrapper.mResponse = mResponse;
                        Log.w(TAG, "get brief response at " + Utils.since(begin));
                        // Only identifiers missing from the cache are requested. See
                        // getRefreshMagicIds.
                        String ids = getRefreshMagicIds(mResponse, magicBusinessId);
                        // Nothing is new, so the detail call is skipped. An empty
                        // EvdeLiaResponse makes fillBriefResponse use only cached faces, and
                        // mNeedSave=false avoids rewriting an unchanged file.
                        if (TextUtils.isEmpty(ids)) {
                            //没有更新的数据，使用缓存
                            mResponse.mNeedSave = false;
                            return Observable.just(new EvdeLiaResponse());
                        }
                        return apiService.magicFaces(ids, false, MagicEmojiUtils.getGLESVersion());
                    }
                })
                .observeOn(ThreadSchedulers.computationScheduler)
                .map(new Function<EvdeLiaResponse, MagicEmojiResponse>() {
                    @Override
                    public MagicEmojiResponse apply(EvdeLiaResponse detailResponse) {
                        Log.w(TAG, "get magicfaces response at " + Utils.since(begin));
                        // The order matters: faces are filled first so the lists hold full faces,
                        // then parent links are set on those clones, then the result becomes the
                        // cache entry.
                        MagicEmojiDataRefreshUtil.fillBriefResponse(wrapper.mResponse, detailResponse, magicBusinessId);
                        MagicEmojiDataRefreshUtil.fillParentEvdeLia(wrapper.mResponse);
                        Log.w(TAG, "fill UnionBriefResponse at " + Utils.since(begin));
                        MagicEmojiDataRefreshUtil.setCacheResponse(wrapper.mResponse, magicBusinessId);

                        // The stored object stays as the cache entry; subscribers receive a clone
                        // of it.
                        return wrapper.mResponse.clone();
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends MagicEmojiResponse>>() {
                    @Override
                    public ObservableSource<? extends MagicEmojiResponse> apply(Throwable e) {
                        Log.e(TAG, "resume with cache " + Log.getStackTraceString(e), e);
                        MagicEmojiResponse cacheResponse = MagicEmojiDataRefreshUtil.getCacheMagicEmojiResponse(magicBusinessId);
                        if (cacheResponse == null) {
                            return Observable.error(e);
                        }
                        return Observable.just(cacheResponse);
                    }
                })
                .observeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(new Consumer<MagicEmojiResponse>() {
                    @Override
                    public void accept(MagicEmojiResponse response) {
                        Log.w(TAG, "complete. total cost " + Utils.since(begin));
                        EvdeLiaController.refreshCache(magicBusinessId, response);
                        saveMagicEmojiData(response, magicBusinessId);
                        EventBus.getDefault().post(response);
                    }
                })
                .doOnError(new ErrorToastConsumer(){
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        Log.e(TAG, "complete at error. total cost "+ Utils.since(begin), throwable);
                    }
                });
    }

    /**
     * Null until a network zip or a cache read has set it.
     */
    public static MagicEmojiUserInfo getUserInfo() {
        return sUserInfo;
    }

    /**
     * Reuses sUserInfo only when it came from the network. A copy loaded from disk has
     * mIsFromNetwork false and forces a fresh request.
     */
    public static Observable<MagicEmojiUserInfo> getUserInfoFromNetwork() {
        if (sUserInfo != null && sUserInfo.mIsFromNetwork) {
            return Observable.just(sUserInfo);
        }
        return PluginManager.get(MagicEmojiPlugin.class).getApiService().getUserInfo();
    }

    /**
     * Applies a collect (isAdd) or uncollect to the in-memory catalogues only; the disk file is
     * untouched. Only tab type 4 lists change, and the whole stream runs synchronously with errors
     * only logged. On add, the face is prepended when the list's contains finds no equal element.
     * On remove, every face with the same mId is dropped.
     */
    public static void operateCollectionEvdeLiaFromCacheResponse(final MagicEmoji.EvdeLia evdeLia, final boolean isAdd, final MagicBusinessId magicBusinessId) {
        if (evdeLia == null || TextUtils.isEmpty(evdeLia.mId) || sCacheResponse == null) {
            return;
        }
        Observable<MagicEmojiResponse> filterResponse;
        if (isAdd) {
            // With a null business id, sourceResponse is null and the identity check never
            // matches, so only responses already listing the face get it added.
            final MagicEmojiResponse sourceResponse = magicBusinessId == null ? null : getCacheResponse(magicBusinessId);
            filterResponse = Observable.fromIterable(sCacheResponse.values())
                    .filter(new Predicate<MagicEmojiResponse>() {
                        @Override
                        public boolean test(MagicEmojiResponse response) {
                            // Compared by identity, so only the exact cached object for this
                            // business id passes unconditionally.
                            if (response == sourceResponse) {
                                // 一定处理对应businessId下的收藏变化
                                return true;
                            } else {
                                //检测所有图片里面有包含这个图片
                                boolean contain = false;
                                for (MagicEmoji magicEmojiTab : response.mMagicEmojis) {
                                    if (magicEmojiTab.mMagicFaces == null) {
                                        continue;
                                    }
                                    for (MagicEmoji.EvdeLia evdeLiaItem : magicEmojiTab.mMagicFaces) {
                                        // Matched by mId, not by unique identifier.
                                        if (TextUtils.equals(evdeLia.mId, evdeLiaItem.mId)) {
                                            contain = true;
                                            Log.i(TAG, "operateCollectionEvdeLiaFromCacheResponse magic:" + evdeLiaItem.mName + ",is in tab:" + magicEmojiTab.mName);
                                            break;
                                        }
                                    }
                                }
                                return contain;
                            }
                        }
                    });
        } else {
            //删除，则全部要删除
            filterResponse = Observable.fromIterable(sCacheResponse.values());
        }
        filterResponse.flatMap(new Function<MagicEmojiResponse, ObservableSource<MagicEmoji>>() {
                    @Override
                    public ObservableSource<MagicEmoji> apply(MagicEmojiResponse response) {
                        return Observable.fromIterable(response.mMagicEmojis);
                    }
                })
                .filter(new Predicate<MagicEmoji>() {
                    @Override
                    public boolean test(MagicEmoji magicEmoji) {
                        // tab type 4 holds the collected magic faces
                        return magicEmoji.mTabType == 4;
                    }
                })
                .map(new Function<MagicEmoji, List<MagicEmoji.EvdeLia>>() {
                    @Override
                    public List<MagicEmoji.EvdeLia> apply(MagicEmoji magicEmoji) {
                        // Returns the cached list itself, so the edits below change the cache in
                        // place.
                        return magicEmoji.mMagicFaces;
                    }
                })
                .subscribe(new Consumer<List<MagicEmoji.EvdeLia>>() {
                                @Override
                                public void accept(List<MagicEmoji.EvdeLia> magicFaces) {
                                    if (isAdd) {
                                        if (!magicFaces.contains(evdeLia)) {
                                            // Inserted at index 0 so the newest collection appears
                                            // first.
                                            magicFaces.add(0, evdeLia);
                                        }
                                    } else {
                                        Iterables.removeIf(magicFaces, new com.google.common.base.Predicate<MagicEmoji.EvdeLia>() {
                                            @Override
                                            public boolean apply(MagicEmoji.EvdeLia evdeLia1) {
                                                return TextUtils.equals(evdeLia.mId, evdeLia1.mId);
                                            }
                                        });
                                    }
                                }
                            }
                        ,
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                Log.logCrashStackTrace(TAG, throwable);
                            }
                        });
        Log.i(TAG, "operateCollectionEvdeLiaFromCacheResponse evdeLiaId:" + evdeLia.mId + ",isAdd:" + isAdd + ",magicBusinessId:" + (magicBusinessId == null ? "null" : magicBusinessId.name()));
    }

    /**
     * Reads the GL ES version on the computation scheduler, then zips the brief catalogue with
     * user info, and with entrance info only for VIDEO, into one response. zip waits for one item
     * from each source, and an error from any source fails the whole result.
     */
    public static Observable<MagicEmojiResponse> getMagicEmojiResponseFromNetwork(final MagicBusinessId magicBusinessId) {
        final Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() {
                return MagicEmojiUtils.getGLESVersion();
            }
        };
        return Observable.fromCallable(callable)
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .flatMap(new Function<Integer, ObservableSource<? extends MagicEmojiResponse>>() {
                    @Override
                    public ObservableSource<? extends MagicEmojiResponse> apply(Integer esVersion) {
                        MagicEmojiApiService apiService =
                                PluginManager.get(MagicEmojiPlugin.class).getApiService();
                        if (magicBusinessId == MagicBusinessId.VIDEO) {
                            return Observable.zip(
                                    apiService.evdeLiaUnionBrief(magicBusinessId.mId, PostRecommendDataManager.getInstance().getPostRecommendMagicData(), esVersion),
                                    getUserInfoFromNetwork(),
                                    apiService.getEntranceInfo(magicBusinessId.mId),
                                    MagicEmojiDataRefreshUtil::attachUserInfoAndEntrance)
                                    .subscribeOn(ThreadSchedulers.apiScheduler)
                                    .observeOn(ThreadSchedulers.computationScheduler);
                        } else {
                            return Observable.zip(
                                    apiService.evdeLiaUnionBrief(magicBusinessId.mId, PostRecommendDataManager.getInstance().getPostRecommendMagicData(), esVersion),
                                    getUserInfoFromNetwork(),
                                    MagicEmojiDataRefreshUtil::attachUserInfo)
                                    .subscribeOn(ThreadSchedulers.apiScheduler)
                                    .observeOn(ThreadSchedulers.computationScheduler);
                        }

                    }
                })
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.computationScheduler);
    }

    /**
     * @return 本地config的所有特效資源id：特效ID
     */
    public static Map<String, String> getEvdeLiaIds(MagicEmojiResponse response) {
        // Maps each unique identifier to its mId. A null response yields an empty map.
        Map<String, String> hashMap = new HashMap<>();
        if (response == null) {
            return hashMap;
        }
        for (MagicEmoji magicEmoji : response.mMagicEmojis) {
            if (magicEmoji.mMagicFaces != null) {
                for (MagicEmoji.EvdeLia evdeLia : magicEmoji.mMagicFaces) {
                    hashMap.put(evdeLia.getUniqueIdentifier(), evdeLia.mId);
                }
            }
        }
        return hashMap;
    }

    /**
     * 要刷新的特效id
     */
    public static String getRefreshMagicIds(MagicEmojiResponse response, MagicBusinessId magicBusinessId) {
        //远端新的减去旧的
        MagicEmojiResponse cacheMagicEmojiResponse = getCacheMagicEmojiResponse(magicBusinessId);
        // Remote minus cached. Example: remote {u1:a, u2:b, u3:c} and cache {u1:a, u2:b} leave
        // {u3:c}, giving "[c]". Keys present on both sides with different ids fall into
        // entriesDiffering and are not refetched.
        Map<String, String> differFaces;
        // With no usable cache, every remote face is requested.
        if (cacheMagicEmojiResponse == null) {
            differFaces = getEvdeLiaIds(response);
        } else {
            differFaces = Maps.difference(getEvdeLiaIds(response), getEvdeLiaIds(cacheMagicEmojiResponse)).entriesOnlyOnLeft();
        }
        Collection<String> values = differFaces.values();
        Log.w(TAG, "reget magic cnt is " + values.size());
        if (!values.isEmpty()) {
            // Ids are joined without quoting, for example "[a,b,c]".
            return "[" + Joiner.on(',').join(values) + "]";
        }
        // Null signals that nothing is new, and refreshObservable then skips the detail request.
        return null;
    }

    /**
     * Replaces the business's cache entry. buildKmojiData is subscribed without a scheduler here,
     * so the kmoji fill runs on the calling thread before this returns. A null response changes
     * nothing.
     */
    public static void setCacheResponse(MagicEmojiResponse response, MagicBusinessId magicBusinessId) {
        if (response != null) {
            sCacheResponse.put(magicBusinessId, response);
            //刷新收藏
            EvdeLiaCollectionManager.getInstance(true);
            //生成捏脸item对象\
            buildKmojiData(response).subscribe();
        }
    }

    public static File getMagicEmojiCacheFile(MagicBusinessId magicBusinessId) {
        return new File(AppContextHolder.get().getAppContext().getCacheDir(), magicBusinessId.name() + SUFFIX_CACHE_MAGIC_EMOJI);
    }

    /**
     * Writes only network responses still flagged mNeedSave. The flag is cleared first, so a
     * repeated call with the same object does nothing. The write is posted to the UI thread,
     * queued there as an idle handler, and then run on TaskExecutor, so it waits for an idle UI
     * queue while the I/O itself stays off that thread.
     */
    public static void saveMagicEmojiData(final MagicEmojiResponse response, final MagicBusinessId magicBusinessId) {
        if (response != null && response.mIsFromNetwork && response.mNeedSave) {
            response.mNeedSave = false;
            Utils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MagicEmojiDataRefreshUtil.runOnceOnIdleHandler(new Runnable() {
                        @Override
                        public void run() {
                            TaskExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    long begin = System.currentTimeMillis();
                                    IOUtils.writeObject(response, MagicEmojiDataRefreshUtil.getMagicEmojiCacheFile(magicBusinessId));
                                    Log.w(TAG, "saveMagicEmojiData cost " + Utils.since(begin));
                                    //标记值保存成功
                                    AppPreferences.setMagicEmojiCacheTag("");
                                    // Set only after writeObject returns, and
                                    // getCacheMagicEmojiResponse trusts the file only when this
                                    // version matches.
                                    AppPreferences.setMagicEmojiCacheVersion(CACHE_VERSION);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    /**
     * Registers on the calling thread's looper queue, so it must be called on a thread that has a
     * Looper. Returning false removes the handler after one run, and any throwable from the
     * runnable is swallowed.
     */
    public static void runOnceOnIdleHandler(final Runnable runnable) {
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                }
                return false;
            }
        });
    }

    /**
     * zip combiner for non-VIDEO refreshes. As a side effect it replaces the shared sUserInfo, so
     * every business id sees the latest value.
     */
    public static MagicEmojiResponse attachUserInfo(MagicEmojiResponse response, MagicEmojiUserInfo userInfo) {
        sUserInfo = userInfo;
        response.mUserInfo = userInfo;
        return response;
    }

    /**
     * zip combiner for VIDEO: also replaces the shared sUserInfo and attaches the entrance info.
     */
    public static MagicEmojiResponse attachUserInfoAndEntrance(MagicEmojiResponse response, MagicEmojiUserInfo userInfo, MagicEmojiEntrance entrance) {
        sUserInfo = userInfo;
        response.mUserInfo = userInfo;
        response.mMagicEmojiEntrance = entrance;
        return response;
    }

    /**
     * Mutable holder, because the anonymous functions can capture only effectively final locals.
     */
    private static class MagicEmojiResponseWrapper {
        public MagicEmojiResponse mResponse;
    }
}
