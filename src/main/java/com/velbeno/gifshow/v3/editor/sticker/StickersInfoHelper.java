/*
 * Keeps the editor's sticker library: it loads a saved union response, fetches brief group data
 * and then details for stickers it lacks, and merges both into the StickerGroupInfo list held in
 * mResultList. The overridden hooks form a pipeline. getParseCacheFunction rebuilds state from the
 * cached response, and getRequestBriefFunction fetches group configs. getRequestMultiFunction
 * parks that response in mCurrentResponseWrapper and requests details, which
 * getHandleResponseConsumer then merges, so the consumer depends on the multi function having run
 * first. The merged groups feed mStickerMap and mNewStickerList, which getOuterStickerList
 * combines with preference-stored id sequences to build the sticker row; startEdit and finishEdit
 * bracket one editing session.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.CommonPreferenceObject;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.util.CDNUtil;
import com.velbeno.gifshow.util.PostBaseInfoManager;
import com.velbeno.gifshow.util.PostBaseResourceDownloadHelper;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailResponse;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupConfig;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerUnionResponse;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.internal.BuildConfig;
import com.velbeno.utility.io.FileUtils;

import app.preferences.AppPreferences;
import app.prettify.config.PrettifyHolder;
import app.thread.TaskExecutor;
import switchconfig.SwitchConfigManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Single instance reached through getInstance; most fields are public and shared between the
 * loading pipeline and the sticker-row builders below.
 */
public final class StickersInfoHelper extends PostBaseInfoManager<StickerGroupInfo> {
    /**
     * Last accepted union response, either a loaded cache at the current response version or the
     * merged network response; getNewStickerIdsList diffs against it to decide which details to
     * request.
     */
    public StickerUnionResponse mStickerUnionResponseCache;
    /**
     * Keyed by mStickerId and rebuilt from the displayed groups, so ids read from preferences can
     * be resolved back to sticker objects.
     */
    public Map<String, StickerDetailInfo> mStickerMap = new HashMap<>();
    /**
     * Copy of the stickers of the first group whose mGroupType is 1 and that has stickers; empty
     * when there is no such group.
     */
    public List<StickerDetailInfo> mNewStickerList = Lists.newArrayList();
    /**
     * Filtered form of mNewStickerList computed by getOuterStickerList; saveNewStickerList
     * persists its ids.
     */
    public List<StickerDetailInfo> mAvailableNewStickerList = Lists.newArrayList();
    public Date mEnterDate;
    /**
     * Location cache read by isLocationAvailable; finishEdit resets both fields, so the next
     * session may query MapManager again.
     */
    public MapLocation mLocation;
    public boolean mIsLocationInitialized = false;

    /**
     * Carries the brief response from getRequestMultiFunction to getHandleResponseConsumer,
     * because the consumer receives only the detail response.
     */
    public StickerUnionResponseWrapper mCurrentResponseWrapper = new StickerUnionResponseWrapper();
    /**
     * Filled while reading the cache with ids of stickers that lack resource or icon URLs, so
     * getNewStickerIdsList adds them to the next detail request.
     */
    public List<String> mDirtyDataStickerIds = Lists.newArrayList(); // 存放脏数据的列表

    // 请求接口返回的数据
    private static class StickerUnionResponseWrapper {
        public StickerUnionResponse mResponse;
    }
    // 当前版本能识别的最高贴纸版本号，版本号更高的贴纸不展示
    public static final int STICKER_CURRENT_VERSION = 4;
    public static final String TAG = "StickersInfoHelper";

    /**
     * getParseCacheFunction discards a cached response whose mVersion is below this; both the
     * empty response and each fetched brief response are stamped with it.
     */
    public static final int CURRENT_STICKER_RESPONSE_VERSION = 2; // 表示当前接口返回数据的版本号
    /**
     * Lives in the same folder as the per-group sticker directories, so the folder cleanup has to
     * skip this name.
     */
    public static final String STICKER_UNION_DATA_NAME = "sticker_union_data";

    /**
     * Read with a default of true, so the vote sticker is shown unless the switch is explicitly
     * off and PrettifyHolder also allows it.
     */
    public static final String VOTE_STICKER_SWITCH_KEY = "enableVoteSticker";

    @Override
    public boolean needSaveUnionResponse() {
        return true;
    }

    @Override
    public File getCacheFile() {
        return new File(StickerDownloadHelper.getStickerLibraryDataFolder(), STICKER_UNION_DATA_NAME);
    }

    @Override
    public UnionResponse getEmptyUnionResponse() {
        StickerUnionResponse unionResponse = new StickerUnionResponse();
        unionResponse.mVersion = CURRENT_STICKER_RESPONSE_VERSION;
        return unionResponse;
    }

    @Override
    public UnionResponse getUnionResponse() {
        return mStickerUnionResponseCache;
    }

    /**
     * Returns mResultList unchanged when the cached object is not a StickerUnionResponse or has no
     * groups. An outdated cache is also dropped from mStickerUnionResponseCache, which makes
     * getNewStickerIdsList request every sticker. Otherwise the group list, id map and new-sticker
     * list are rebuilt and the listener gets 0 as its second argument, where the network path
     * passes 1.
     */
    @Override
    public Function<UnionResponse, List<StickerGroupInfo>> getParseCacheFunction() {
        return unionResponse -> {
            if (!(unionResponse instanceof StickerUnionResponse)) {
                return mResultList;
            }
            StickerUnionResponse stickerUnionResponse = (StickerUnionResponse) unionResponse;
            if (CollectionUtils.isEmpty(stickerUnionResponse.mStickerGroupConfig)) {
                return mResultList;
            }

            // Example: a cached response saved with mVersion 1 is rejected because 1 < 2.
            if (stickerUnionResponse.mVersion < CURRENT_STICKER_RESPONSE_VERSION) {
                mStickerUnionResponseCache = null;
                return mResultList;
            }

            mStickerUnionResponseCache = stickerUnionResponse;
            mResultList = getStickerGroupListFromCachedResponse(mStickerUnionResponseCache);
            setStickerDetailInfoMap(mResultList);
            mNewStickerList = initNewStickerList(mResultList);
            if (mListener != null) {
                mListener.onInfoUpdate(mResultList, 0);
            }

            return mResultList;
        };
    }

    /**
     * The incoming list is ignored; every run fetches fresh brief group info.
     */
    @Override
    public Function<List<StickerGroupInfo>, Observable<UnionResponse>> getRequestBriefFunction() {
        return ignore -> {
            // 这里请求贴纸分组的简要信息
            return StickerEditApiServiceManager.getApiService().getStickerGroupBriefInfo()
                    .map(new ResponseFunction<>());
        };
    }

    /**
     * When no sticker ids need details, an empty StickerDetailResponse is emitted instead of
     * skipping, so the handle consumer still runs and rebuilds groups from cached details alone.
     */
    @Override
    public Function<UnionResponse, Observable<DetailResponse>> getRequestMultiFunction() {
        return unionResponse -> {
            mCurrentResponseWrapper.mResponse = (StickerUnionResponse) unionResponse;
            // The version stamp is set on the brief response because that object becomes
            // mStickerUnionResponseCache after the merge.
            mCurrentResponseWrapper.mResponse.mVersion = CURRENT_STICKER_RESPONSE_VERSION;

            // A null result (nothing to fetch) is caught by the TextUtils.isEmpty check below.
            String stickerIdString = getNewStickerIdsList((StickerUnionResponse) unionResponse);
            if (TextUtils.isEmpty(stickerIdString)) {
                // 没有需要请求详情的贴纸
                return Observable.just(new StickerDetailResponse());
            }

            return StickerEditApiServiceManager.getApiService().getStickerDetailInfo(stickerIdString)
                    .map(new ResponseFunction<>());
        };
    }

    @Override
    public Consumer<DetailResponse> getHandleResponseConsumer() {
        return detailResponse -> {
            // The merge runs before mStickerUnionResponseCache is replaced because
            // fillUnionResponseWithDetailResponse reads the previous cache for details that were
            // not re-requested.
            mResultList = fillUnionResponseWithDetailResponse(mCurrentResponseWrapper.mResponse,
                    (StickerDetailResponse) detailResponse);
            mStickerUnionResponseCache = mCurrentResponseWrapper.mResponse;
            setStickerDetailInfoMap(mResultList);
            mNewStickerList = initNewStickerList(mResultList);

            if (mListener != null) {
                mListener.onInfoUpdate(mResultList, 1);
            }

            // Runs after the listener is notified, so the update is delivered before any watermark
            // downloads start.
            preloadWaterMarkStickerResource(mResultList);
        };
    }

    @Override
    public void getRequestFail(Throwable e) {

    }

    /**
     * Cleans files while mResultList still holds the live groups; clearing the list first would
     * make cleanStickerResourceData return early without deleting anything.
     */
    public void finishEdit() {
        resetState();
        cleanStickerResourceData(mResultList);
        mResultList.clear();
        mStickerUnionResponseCache = null;
        mStickerMap.clear();
        mNewStickerList.clear();
        mAvailableNewStickerList.clear();
        mListener = null;
        mEnterDate = null;
        mLocation = null;
        mIsLocationInitialized = false;
    }

    /**
     * Collects the live group ids and file keys on the calling thread, then deletes on
     * TaskExecutor. Group folders not in the live list are removed whole; inside a live group,
     * only subdirectories whose name is not a live file key are removed, and plain files stay. An
     * empty or null input deletes nothing.
     */
    public static void cleanStickerResourceData(List<StickerGroupInfo> aliveGroupInfoList) {
        if (CollectionUtils.isEmpty(aliveGroupInfoList)) {
            return;
        }

        final List<String> aliveFileKey = Lists.newArrayList();

        // Lists.transform returns a lazy view; copying it right away runs the lambda now, so
        // aliveFileKey is fully filled before the background task reads it.
        final List<String> aliveGroupIds = Lists.newArrayList(Lists.transform(aliveGroupInfoList, stickerGroupInfo -> {
            if (stickerGroupInfo == null) {
                return null;
            }

            if (!CollectionUtils.isEmpty(stickerGroupInfo.getStickerInfos())) {
                aliveFileKey.addAll(Lists.transform(stickerGroupInfo.getStickerInfos(),
                        StickersInfoHelper::getStickerFileKey));
            }

            return stickerGroupInfo.mGroupId;
        }));

        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                File parentFile = StickerDownloadHelper.getStickerLibraryDataFolder();
                String[] groupFolderNames = parentFile.list();
                if (ArrayUtil.isEmpty(groupFolderNames)) {
                    return;
                }

                List<String> cachedFolderNames = Lists.newArrayList(groupFolderNames);
                // 缓存数据文件不是贴纸分组目录，需要排除
                cachedFolderNames.remove(STICKER_UNION_DATA_NAME);
                if (CollectionUtils.isEmpty(cachedFolderNames)) {
                    return;
                }

                for (String cachedFolderName : cachedFolderNames) {
                    File groupDir = new File(parentFile, cachedFolderName);
                    // Folder names are matched against mGroupId directly, so each group's
                    // resources must be stored in a folder named after its id.
                    if (!aliveGroupIds.contains(cachedFolderName)) {
                        FileUtils.deleteQuietly(groupDir);
                        continue;
                    }

                    List<String> cachedFileKeys = Lists.newArrayList(groupDir.list());
                    for (String cachedFileKey : cachedFileKeys) {
                        if (!aliveFileKey.contains(cachedFileKey)) {
                            File stickerDir = new File(groupDir, cachedFileKey);
                            if (stickerDir.isDirectory()) {
                                FileUtils.deleteQuietly(stickerDir);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * The key is the MD5 hex of the path of the first resource URL only. Two CDN hosts serving the
     * same path give the same key, and query strings and hosts are ignored. A null info throws in
     * debug builds and yields an empty key in release builds.
     */
    public static String getStickerFileKey(StickerDetailInfo stickerDetailInfo) {
        if (stickerDetailInfo == null) {
            if (BuildConfig.DEBUG) {
                throw new NullPointerException("sticker info is null");
            }

            return "";
        }

        String[] urls = CDNUtil.convertToUrls(stickerDetailInfo.mResourceUrls, null);
        return DigestUtils.md5Hex(SafetyUriCalls.parseUriFromString(urls.length > 0 ? urls[0] : "").getPath());
    }

    /**
     * Starts a download for every drawable watermark sticker whose resources are not yet prepared;
     * the listener ignores progress, completion and failure, so this only warms the local files.
     */
    public static void preloadWaterMarkStickerResource(List<StickerGroupInfo> groupInfos) {
        if (CollectionUtils.isEmpty(groupInfos)) {
            return;
        }

        for (StickerGroupInfo groupInfo : groupInfos) {
            if (CollectionUtils.isEmpty(groupInfo.getStickerInfos())) {
                continue;
            }

            for (final StickerDetailInfo stickerDetailInfo : groupInfo.getStickerInfos()) {
                if (isDrawableWaterMarkSticker(stickerDetailInfo)
                        && !StickerDownloadHelper.isStickerResourcePrepared(stickerDetailInfo)) {
                    StickerDownloadHelper.getInstance().download(stickerDetailInfo,
                            new PostBaseResourceDownloadHelper.Listener<StickerDetailInfo>() {
                                @Override
                                public void onProgress(@NonNull StickerDetailInfo downloadInfo, int progress, int max) {

                                }

                                @Override
                                public void onCompleted(@NonNull StickerDetailInfo downloadInfo, String filePath) {

                                }

                                @Override
                                public void onFailed(@NonNull StickerDetailInfo downloadInfo, Throwable error) {

                                }
                            });
                }
            }
        }
    }

    // 指填充需要展示的贴纸
    private List<StickerGroupInfo> fillUnionResponseWithDetailResponse(StickerUnionResponse unionResponse,
                                                                       StickerDetailResponse detailResponse) {
        // Builds display groups from the brief response, taking details from the previous cache
        // overlaid with the detail response. Each found detail is appended to the group config's
        // mStickerDetailInfoList, even when its version is too new to show, so the saved response
        // still holds it. Missing details are only logged.
        List<StickerGroupInfo> stickerGroupInfos = Lists.newArrayList();
        if (unionResponse == null) {
            return stickerGroupInfos;
        }

        // A flat map across all groups; putAll below lets a freshly fetched detail replace the
        // cached one with the same unique identifier.
        Map<String, StickerDetailInfo> unionStickerDetailInfoMap = getInfoFromUnionResponse(mStickerUnionResponseCache);

        // 用 detail response 中的数据覆盖 union response 中的数据
        Map<String, StickerDetailInfo> stickerDetailInfoMap = getInfoFromDetailResponse(detailResponse);
        unionStickerDetailInfoMap.putAll(stickerDetailInfoMap);
        for (StickerGroupConfig groupConfig : unionResponse.mStickerGroupConfig) {
            if (groupConfig == null) {
                continue;
            }

            StickerGroupInfo stickerGroupInfo = new StickerGroupInfo(groupConfig);
            List<StickerDetailInfo> stickerDetailInfoList = groupConfig.mStickerDetailInfoList;
            // The config's detail list is rebuilt from scratch so it matches the simple-info order
            // of this brief response.
            if (stickerDetailInfoList == null) {
                groupConfig.mStickerDetailInfoList = Lists.newArrayList();
            } else {
                stickerDetailInfoList.clear();
            }

            for (StickerGroupConfig.StickerSimpleInfo simpleInfo : groupConfig.mStickerSimpleInfoList) {
                String stickerId = simpleInfo.getUniqueIdentifier();
                StickerDetailInfo stickerDetailInfo = unionStickerDetailInfoMap.get(stickerId);
                if (stickerDetailInfo != null) {
                    // 注意，groupId 得来自于 StickerGroupConfig
                    stickerDetailInfo.mGroupId = groupConfig.mGroupId;
                    groupConfig.mStickerDetailInfoList.add(stickerDetailInfo); //构造本地缓存的数据对象

                    // Example: a sticker with mVersion 5 is stored in the config but not shown,
                    // since 5 > 4.
                    if (stickerDetailInfo.mVersion > STICKER_CURRENT_VERSION) {
                        // 当前版本无法识别这个 sticker
                        continue;
                    }

                    //这一项需要注意！！！add 规则必须前置
                    stickerGroupInfo.addStickerDetailInfo(stickerDetailInfo);

                    // The resource-type check runs second, so a sticker with a related client id
                    // and resource type 2 ends up with type 2 on this path.
                    if (!TextUtils.isEmpty(stickerDetailInfo.mRelatedClientId)) {
                        stickerDetailInfo.mStickerType = 1;
                    }

                    if (stickerDetailInfo.mStickerResourceType == 2) {
                        stickerDetailInfo.mStickerType = 2;
                    }

                } else {
                    Log.e(TAG, "can not find " + stickerId);
                }
            }

            // checkAll relies on mStickerType, so it runs only after every sticker of the group
            // has been typed.
            checkAll(stickerGroupInfo.getStickerInfos());
            stickerGroupInfos.add(stickerGroupInfo);
        }
        return stickerGroupInfos;
    }

    /**
     * Rebuilds groups from the saved detail lists. Groups with a too-high version or no details
     * are dropped entirely, unlike the network path, which keeps every non-null group. Stickers
     * with resource type 0 or a too-high version are skipped. Stickers without a related client id
     * that miss resource or icon URLs are recorded as dirty for the next detail request.
     */
    private List<StickerGroupInfo> getStickerGroupListFromCachedResponse(StickerUnionResponse unionResponse) {
        List<StickerGroupInfo> stickerGroupInfos = Lists.newArrayList();
        if (unionResponse == null) {
            return stickerGroupInfos;
        }

        if (CollectionUtils.isEmpty(unionResponse.mStickerGroupConfig)) {
            return stickerGroupInfos;
        }

        for (StickerGroupConfig groupConfig : unionResponse.mStickerGroupConfig) {
            if (groupConfig == null) {
                continue;
            }

            if (groupConfig.mVersion > STICKER_CURRENT_VERSION) {
                // 当前版本无法识别这个 group
                continue;
            }

            StickerGroupInfo stickerGroupInfo = new StickerGroupInfo(groupConfig);

            if (CollectionUtils.isEmpty(groupConfig.mStickerDetailInfoList)) {
                continue;
            }

            for (StickerDetailInfo stickerDetailInfo : groupConfig.mStickerDetailInfoList) {
                if (stickerDetailInfo == null) {
                    continue;
                }

                if (stickerDetailInfo.mVersion > STICKER_CURRENT_VERSION) {
                    // 当前版本无法识别这个 sticker
                    continue;
                }

                if (stickerDetailInfo.mStickerResourceType == 0) {
                    continue;
                }

                if (TextUtils.isEmpty(stickerDetailInfo.mRelatedClientId)) {
                    if (CollectionUtils.isEmpty(stickerDetailInfo.mResourceUrls)
                            || CollectionUtils.isEmpty(stickerDetailInfo.mIconUrls)) {
                        mDirtyDataStickerIds.add(stickerDetailInfo.mStickerId);
                        continue;
                    }
                }

                //这一项需要注意！！！add 规则必须前置
                stickerGroupInfo.addStickerDetailInfo(stickerDetailInfo);

                // Here a related client id stops the loop with type 1, so the resource-type-2 rule
                // applies only to stickers without one.
                if (!TextUtils.isEmpty(stickerDetailInfo.mRelatedClientId)) {
                    stickerDetailInfo.mStickerType = 1;
                    continue;
                }

                if (stickerDetailInfo.mStickerResourceType == 2) {
                    stickerDetailInfo.mStickerType = 2;
                }
            }

            checkAll(stickerGroupInfo.getStickerInfos());
            stickerGroupInfos.add(stickerGroupInfo);
        }

        return stickerGroupInfos;
    }

    /**
     * Maps each unique identifier to its mStickerId, reading the detail lists when
     * isFromDetailResponse is true and the simple lists otherwise. On duplicate identifiers the
     * later group wins; a null response gives an empty map.
     */
    public static Map<String, String> getStickerIdsFromResponse(StickerUnionResponse unionResponse,
                                                                boolean isFromDetailResponse) {
        Map<String, String> stickerIdMap = new HashMap<>();
        if (unionResponse == null) {
            return stickerIdMap;
        }

        for (StickerGroupConfig groupConfig : unionResponse.mStickerGroupConfig) {
            if (isFromDetailResponse) {
                if (groupConfig == null || CollectionUtils.isEmpty(groupConfig.mStickerDetailInfoList)) {
                    continue;
                }
                for (StickerDetailInfo stickerDetailInfo : groupConfig.mStickerDetailInfoList) {
                    stickerIdMap.put(stickerDetailInfo.getUniqueIdentifier(), stickerDetailInfo.mStickerId);
                }
            } else {
                if (groupConfig == null || CollectionUtils.isEmpty(groupConfig.mStickerSimpleInfoList)) {
                    continue;
                }
                for (StickerGroupConfig.StickerSimpleInfo simpleInfo : groupConfig.mStickerSimpleInfoList) {
                    stickerIdMap.put(simpleInfo.getUniqueIdentifier(), simpleInfo.mStickerId);
                }
            }
        }

        return stickerIdMap;
    }

    /**
     * Identifier-to-detail map over every group's detail list, skipping null entries; later groups
     * overwrite earlier ones with the same identifier.
     */
    public static Map<String, StickerDetailInfo> getInfoFromUnionResponse(StickerUnionResponse unionResponse) {
        Map<String, StickerDetailInfo> stickerDetailInfoMap = new HashMap<>();
        if (unionResponse == null || CollectionUtils.isEmpty(unionResponse.mStickerGroupConfig)) {
            return stickerDetailInfoMap;
        }

        for (StickerGroupConfig groupConfig : unionResponse.mStickerGroupConfig) {
            if (groupConfig != null && !CollectionUtils.isEmpty(groupConfig.mStickerDetailInfoList)) {
                for (StickerDetailInfo stickerDetailInfo : groupConfig.mStickerDetailInfoList) {
                    if (stickerDetailInfo == null) {
                        continue;
                    }

                    stickerDetailInfoMap.put(stickerDetailInfo.getUniqueIdentifier(), stickerDetailInfo);
                }
            }
        }

        return stickerDetailInfoMap;
    }

    /**
     * Same keying as getInfoFromUnionResponse, so the two maps can be merged with putAll.
     */
    public static Map<String, StickerDetailInfo> getInfoFromDetailResponse(StickerDetailResponse detailResponse) {
        Map<String, StickerDetailInfo> stickerDetailInfoMap = new HashMap<>();
        if (detailResponse == null || CollectionUtils.isEmpty(detailResponse.mStickerDetailInfoList)) {
            return stickerDetailInfoMap;
        }

        for (StickerDetailInfo stickerDetailInfo : detailResponse.mStickerDetailInfoList) {
            if (stickerDetailInfo == null) {
                continue;
            }

            stickerDetailInfoMap.put(stickerDetailInfo.getUniqueIdentifier(), stickerDetailInfo);
        }

        return stickerDetailInfoMap;
    }

    /**
     * Removes entries in place from the given list. Type 0 stickers need both icon and resource
     * URLs, and drawable watermark stickers need resource URLs. A related id of "15" needs
     * StickerUtils.canTransformToLunarDate() and "8" needs isLocationAvailable(); other typed
     * stickers are kept.
     */
    private void checkAll(List<StickerDetailInfo> stickerDetailInfoList) {
        if (CollectionUtils.isEmpty(stickerDetailInfoList)) {
            return;
        }
        Iterator<StickerDetailInfo> iterator = stickerDetailInfoList.iterator();
        while (iterator.hasNext()) {
            StickerDetailInfo stickerDetailInfo = iterator.next();
            if (stickerDetailInfo.mStickerType == 0) {
                if (CollectionUtils.isEmpty(stickerDetailInfo.mIconUrls)
                        || CollectionUtils.isEmpty(stickerDetailInfo.mResourceUrls)) {
                    iterator.remove();
                }
            } else {
                if (isDrawableWaterMarkSticker(stickerDetailInfo)) {
                    if (CollectionUtils.isEmpty(stickerDetailInfo.mResourceUrls)) {
                        iterator.remove();
                    }
                } else {
                    if ("15".equals(stickerDetailInfo.mRelatedClientId)) {
                        if (!StickerUtils.canTransformToLunarDate()) {
                            iterator.remove();
                        }
                    } else if ("8".equals(stickerDetailInfo.mRelatedClientId)) {
                        // May trigger a MapManager.getLocation call the first time a sticker with
                        // this id is checked.
                        if (!isLocationAvailable()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * getDate returns this value until finishEdit clears it, so it is null outside a session.
     */
    public void startEdit() {
        mEnterDate = new Date();
    }

    public Date getDate() {
        return mEnterDate;
    }

    /**
     * Order in the result: the vote sticker, then new stickers not yet seen, then used stickers,
     * then stickers saved as new earlier and not used since. mAvailableNewStickerList is computed
     * first because getNewUpdateList reads it, and it is saved last so getOriginNewStickers still
     * sees the previous sequence. Example: with new list [A,B] and empty preferences the result is
     * [A,B]; on the next call both move to the origin group.
     */
    public List<StickerDetailInfo> getOuterStickerList(boolean needDownload) {
        mAvailableNewStickerList = getDisplayStickerList(mNewStickerList, needDownload);
        List<StickerDetailInfo> results = Lists.newArrayList();

        boolean shouldAddVoteSticker = SwitchConfigManager.getInstance().getBoolean(VOTE_STICKER_SWITCH_KEY, true)
                && PrettifyHolder.getConfig().isVoteStickerEnabled();
        if (shouldAddVoteSticker) {
            results.add(StickerDetailInfo.getVoteStickerDetailInfo());
        }

        List<StickerDetailInfo> newUpdatedStickers = getNewUpdateList();
        List<StickerDetailInfo> usedStickers = getUsedStickers(needDownload);
        List<StickerDetailInfo> originStickers = getOriginNewStickers(needDownload);

        results.addAll(newUpdatedStickers);
        results.addAll(usedStickers);
        results.addAll(originStickers);

        saveNewStickerList();
        return results;
    }

    public void saveNewStickerList() {
        // Stored ids are what getNewUpdateList filters out and what getOriginNewStickers lists on
        // later calls.
        AppPreferences.setNewStickerSequence(convertToString(mAvailableNewStickerList));
    }

    /**
     * Keeps input order and skips null infos and empty ids; an empty or null input gives an empty
     * list.
     */
    public static List<String> convertToString(List<StickerDetailInfo> detailInfos) {
        List<String> ids = new ArrayList<>();
        if (CollectionUtils.isEmpty(detailInfos)) {
            return ids;
        }

        for (StickerDetailInfo info : detailInfos) {
            if (info == null || TextUtils.isEmpty(info.mStickerId)) {
                continue;
            }

            ids.add(info.mStickerId);
        }

        return ids;
    }

    // 获取需要请求详情的贴纸 id 列表字符串
    private String getNewStickerIdsList(StickerUnionResponse unionResponse) {
        // With no cache, every identifier's sticker id is requested; otherwise only identifiers
        // missing from the cached detail lists. Maps.difference compares by key, so an identifier
        // in both maps is not requested even if its id differs. Example: brief {a→1, b→2} against
        // cache {a→1} requests "[2]".
        Collection<String> stickerIdList;

        if (mStickerUnionResponseCache == null) {
            // 本地没有缓存
            stickerIdList = new ArrayList<>(getStickerIdsFromResponse(unionResponse, false).values());
        } else {
            Map<String, String> newStickerIdMap = getStickerIdsFromResponse(unionResponse, false);
            Map<String, String> storedStickerIdMap = getStickerIdsFromResponse(mStickerUnionResponseCache, true);
            Map<String, String>
                    deltaStickerIdMap = Maps.difference(newStickerIdMap, storedStickerIdMap).entriesOnlyOnLeft();
            stickerIdList = new ArrayList<>(deltaStickerIdMap.values());
        }

        // 把脏数据中的贴纸 id 加入到列表中
        if (!CollectionUtils.isEmpty(mDirtyDataStickerIds)) {
            // Dirty ids are appended without duplicates, so a cached sticker lacking URLs is
            // fetched again even when its identifier is already cached.
            for (String stickerId : mDirtyDataStickerIds) {
                if (!stickerIdList.contains(stickerId)) {
                    stickerIdList.add(stickerId);
                }
            }
        }

        // Null, not "[]", signals that no detail request is needed.
        if (stickerIdList.isEmpty()) {
            return null;
        }

        return "[" + Joiner.on(',').join(stickerIdList) + "]";
    }

    // 取出新贴纸分组中的贴纸
    public static List<StickerDetailInfo> initNewStickerList(List<StickerGroupInfo> stickerGroupInfos) {
        // The copy keeps later edits to the new-sticker list from changing the group's own list.
        if (CollectionUtils.isEmpty(stickerGroupInfos)) {
            return Lists.newArrayList();
        }

        for (StickerGroupInfo groupInfo : stickerGroupInfos) {
            if (groupInfo.mGroupType == 1
                    && !CollectionUtils.isEmpty(groupInfo.getStickerInfos())) {
                return Lists.newArrayList(groupInfo.getStickerInfos());
            }
        }

        return Lists.newArrayList();
    }

    // 可展示的新贴纸中排除已保存过的贴纸 id
    private List<StickerDetailInfo> getNewUpdateList() {
        // Returns mAvailableNewStickerList itself, not a copy, when it or the saved sequence is
        // empty; otherwise a copy without stickers whose id is empty or already saved.
        List<String> hasUpdateList = AppPreferences.getNewStickerSequence(CommonPreferenceObject.TYPE_STRING_LIST);
        if (CollectionUtils.isEmpty(mAvailableNewStickerList) || CollectionUtils.isEmpty(hasUpdateList)) {
            return mAvailableNewStickerList;
        }

        List<StickerDetailInfo> newResult = Lists.newArrayList(mAvailableNewStickerList);
        Iterator<StickerDetailInfo> iterator = newResult.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next().mStickerId;
            if (TextUtils.isEmpty(id) || hasUpdateList.contains(id)) {
                iterator.remove();
            }
        }

        return newResult;
    }

    // 获取使用过的贴纸，排除新更新的贴纸
    private List<StickerDetailInfo> getUsedStickers(boolean needDownload) {
        // Follows the saved used-id order, most recent first, since setUsedStickerList inserts at
        // the front. Ids no longer in mStickerMap are dropped, as are stickers in the new-update
        // list, so they are not shown in both groups.
        List<String> usedStickerIds = AppPreferences.getUsedStickerSequence(CommonPreferenceObject.TYPE_STRING_LIST);
        List<StickerDetailInfo> usedStickers = new ArrayList<>();
        List<StickerDetailInfo> oldUpdatedStickers = getNewUpdateList();
        if (CollectionUtils.isEmpty(usedStickerIds) || mStickerMap.isEmpty()) {
            return usedStickers;
        }

        for (String id : usedStickerIds) {
            StickerDetailInfo info = mStickerMap.get(id);
            if (info == null) {
                continue;
            }

            // 过滤曾经做过更新现在又被使用的
            if (!CollectionUtils.isEmpty(oldUpdatedStickers) && oldUpdatedStickers.contains(info)) {
                continue;
            }

            usedStickers.add(info);
        }

        return getDisplayStickerList(usedStickers, needDownload);
    }

    // 曾经的新贴纸
    private List<StickerDetailInfo> getOriginNewStickers(boolean needDownload) {
        // Saved new-sticker ids that resolve in mStickerMap and are absent from the used sequence,
        // in saved order, then passed through the display filter.
        List<String> hasReadStickers = AppPreferences.getUsedStickerSequence(CommonPreferenceObject.TYPE_STRING_LIST);
        List<String> oldStickers = AppPreferences.getNewStickerSequence(CommonPreferenceObject.TYPE_STRING_LIST);
        List<StickerDetailInfo> resultList = new ArrayList<>();

        if (CollectionUtils.isEmpty(oldStickers) || mStickerMap.isEmpty()) {
            return resultList;
        }

        for (String id : oldStickers) {
            StickerDetailInfo info = mStickerMap.get(id);
            if (info == null) {
                continue;
            }

            if (CollectionUtils.isEmpty(hasReadStickers) || !hasReadStickers.contains(info.mStickerId)) {
                resultList.add(info);
            }
        }

        return getDisplayStickerList(resultList, needDownload);
    }

    private List<StickerDetailInfo> getDisplayStickerList(List<StickerDetailInfo> stickerDetailInfos,
                                                          boolean needDownload) {

        // With needDownload, resource type 2 is excluded first. "15" is kept only if lunar
        // conversion works, and "8" is kept when location is available, otherwise it falls
        // through. A sticker without resource URLs is kept. An unprepared drawable watermark
        // starts a download and is left out until a later call finds it prepared.
        List<StickerDetailInfo> ret = Lists.newArrayList();

        if (CollectionUtils.isEmpty(stickerDetailInfos)) {
            return ret;
        }

        for (StickerDetailInfo info : stickerDetailInfos) {
            if (needDownload && info.mStickerResourceType == 2) {
                continue;
            }

            if ("15".equals(info.mRelatedClientId)) {
                if (StickerUtils.canTransformToLunarDate()) {
                    ret.add(info);
                }
                continue;
            }

            // 需要判断能否获取定位
            if ("8".equals(info.mRelatedClientId) && isLocationAvailable()) {
                ret.add(info);
                continue;
            }

            if (CollectionUtils.isEmpty(info.mResourceUrls)) {
                ret.add(info);
                continue;
            }

            if (isDrawableWaterMarkSticker(info) && !StickerDownloadHelper.isStickerResourcePrepared(info)) {
                StickerDownloadHelper.getInstance().download(info, null);
            } else {
                ret.add(info);
            }
        }


        return ret;
    }

    /**
     * Non-type-1 stickers always pass. Type 1 stickers are dropped when the related client id is
     * empty or is one of "1", "2", "3", "12", "13", "14", which covers the drawable watermark ids
     * plus "14".
     */
    public static List<StickerDetailInfo> excludeKwaiIdSticker(List<StickerDetailInfo> ids) {
        ArrayList<StickerDetailInfo> results = new ArrayList<>();
        if (CollectionUtils.isEmpty(ids)) {
            return results;
        }

        return Lists.newArrayList(Iterables.filter(ids, stickerDetailInfo -> {
            if (stickerDetailInfo.mStickerType != 1) {
                return true;
            }

            if (TextUtils.isEmpty(stickerDetailInfo.mRelatedClientId)) {
                return false;
            }

            switch (stickerDetailInfo.mRelatedClientId) {
                case "1":
                case "2":
                case "3":
                case "13":
                case "12":
                case "14":
                    return false;
                default:
                    return true;
            }
        }));
    }

    /**
     * True only for type 1 stickers whose related client id is "1", "2", "3", "12" or "13".
     */
    public static boolean isDrawableWaterMarkSticker(StickerDetailInfo info) {
        if (info.mStickerType != 1) {
            return false;
        }

        switch (info.mRelatedClientId) {
            case "12":
            case "13":
            case "1":
            case "2":
            case "3":
                return true;
            default:
                return false;
        }
    }

    // 设置贴纸Id到缓存
    public static void setUsedStickerList(String stickerId) {
        // Moves the id to the front of the saved used sequence; example: [b, a, c] with a selected
        // becomes [a, b, c].
        if (TextUtils.isEmpty(stickerId)) {
            return;
        }

        List<String> ids = AppPreferences.getUsedStickerSequence(CommonPreferenceObject.TYPE_STRING_LIST);
        if (ids == null) {
            ids = new ArrayList<>();
        }

        ids.remove(stickerId);
        ids.add(0, stickerId);
        AppPreferences.setUsedStickerSequence(ids);
    }

    /**
     * An empty or null list returns before the clear, so the previous map stays. Duplicate sticker
     * ids across groups resolve to the last group's object.
     */
    private void setStickerDetailInfoMap(List<StickerGroupInfo> groupInfoList) {
        if (CollectionUtils.isEmpty(groupInfoList)) {
            return;
        }

        mStickerMap.clear();
        for (StickerGroupInfo info : groupInfoList) {
            if (info == null || CollectionUtils.isEmpty(info.getStickerInfos())) {
                continue;
            }

            for (StickerDetailInfo stickerDetailInfo : info.getStickerInfos()) {
                if (stickerDetailInfo == null || TextUtils.isEmpty(stickerDetailInfo.mStickerId)) {
                    continue;
                }

                mStickerMap.put(stickerDetailInfo.mStickerId, stickerDetailInfo);
            }
        }
    }

    /**
     * mLocation non-null means available. After a first successful call returned null, the answer
     * stays false without querying again until finishEdit.
     */
    private boolean isLocationAvailable() {
        if (mLocation != null) {
            return true;
        }

        if (mIsLocationInitialized) {
            return false;
        }

        try {
            mLocation = MapManager.getLocation();
            // Set only when getLocation returns without throwing, so a call that throws is retried
            // on the next check.
            mIsLocationInitialized = true;
        } catch (Exception ignore) {
        }

        return mLocation != null;
    }

    public MapLocation getLocation() {
        return mLocation;
    }

    // ******** 贴纸sequence 相关start ********
    public static List<String> sStickerSequence = new ArrayList<>();

    /* 贴纸库从HistoryPage切换*/
    public static int sStickerLibraryHistoryPage = 0;
    /**
     * Static, so the page survives finishEdit and is shared by every caller.
     */
    public static void setStickerLibraryHistoryPage(int page) {
        sStickerLibraryHistoryPage = page;
    }

    public static int getStickerLibraryHistoryPage() {
        return sStickerLibraryHistoryPage;
    }

    /**
     * Updates both the in-memory sequence and the persisted used list; sStickerSequence reaches
     * preferences only when saveSequence is called.
     */
    public static void onSelect(StickerDetailInfo info) {
        sStickerSequence.remove(info.mStickerId);
        sStickerSequence.add(0, info.mStickerId);

        setUsedStickerList(info.mStickerId);

    }

    public static void saveSequence() {
        AppPreferences.setStickerSequence(sStickerSequence);
    }
    // ******** 贴纸sequence 相关end ********


    private static class HOLDER {
        /**
         * Created once, when HOLDER is first initialized by getInstance.
         */
        public static StickersInfoHelper sInstance = new StickersInfoHelper();
    }

    public static StickersInfoHelper getInstance() {
        return HOLDER.sInstance;
    }

    private StickersInfoHelper() {
        super(1);
    }

    /**
     * Builds one request per CDN URL list entry through ImageRequestFactory and prefetches each
     * non-null request into Fresco's bitmap cache without waiting for the result; no requests
     * means nothing is fetched.
     */
    public static void preloadStickerIcon(@NonNull final List<CDNUrl> urls) {
        ImagePipeline pipeline = Fresco.getImagePipeline();

        final ImageRequest[] requests = ImageRequestFactory.build(urls.toArray(new CDNUrl[0]));

        if (requests.length < 1) {
            return;
        }
        for (ImageRequest request : requests) {
            if (request == null) {
                continue;
            }

            pipeline.prefetchToBitmapCache(request, null);
        }
    }
}
