/*
 * Fetches makeup parts and suites through MakeupPlugin, filters out entries whose version is
 * unsupported or whose materials are missing, inserts synthetic entries, and caches the processed
 * response in a static field. Synthetic entries are a preset part, a natural material per part,
 * and a natural suite. MakeupModels are then built lazily per MakeupKey name from that response
 * and the material-ID map. The convert and query methods read those models to build renderer
 * resources and config snapshots. Most of them return null until getMakeupResponse or
 * initMakeupModels has stored a response.
 */
package com.velbeno.gifshow.prettify.makeup;

import com.kwai.video.westeros.models.MakeupResource;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.thread.ThreadSchedulers;

import com.google.common.collect.Iterables;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Eagerly created singleton whose mutable fields (material map, auto-apply list, model map) are
 * shared by every caller; sMakeupResponse is static and shared as well.
 */
public final class MakeupConfigManager {
    public static final MakeupConfigManager INSTANCE = new MakeupConfigManager();

    /**
     * 套装，若客户端不支持的版本，填到 unsupportedVersion. array 里面
     */
    public static final int[] SUITE_UNSUPPORTED_VERSION = {};
    /**
     * 素材，若客户端不支持的版本，填到 unsupportedVersion. array 里面
     */
    public static final int[] MATERIAL_UNSUPPORTED_VERSION = {};

    /**
     * Tag used for every log line written by this class.
     */
    public static final String TAG = "MakeupConfigHelper";
    /**
     * 最新支持的妆容素材的 Version
     */
    public static final int MATERIAL_SUPPORTED_MAX_VERSION = 357;
    /**
     * 最新支持的妆容的 Version
     */
    public static final int SUITE_SUPPORTED_MAX_VERSION = 357;
    /**
     * 服务器返回的妆容 part 的 NULL_ID
     */
    public static final String NULL_ID = "-10000";
    /**
     * 服务器返回的自然妆的套装的 ID
     */
    public static final String NORMAL_SUITE_ID = "-10";
    /**
     * 服务器返回的自然妆的素材的 ID
     */
    public static final String NORMAL_MATERIAL_ID = "-1000";
    /**
     * 服务器返回的百分比 part 的 ID
     */
    public static final String PRESET_PART_ID = "-100";

    /**
     * Fixed values that convertToMakeupConfig writes into the SubConfig of the preset part;
     * MAKEUP_DEFAULT_ID also serves as the material index when a material cannot be found.
     */
    public static final String MAKEUP_DEFAULT_INDEX = "1";
    public static final String MAKEUP_DEFAULT_ID = "0";
    public static final float MAKEUP_DEFAULT_VALUE = 0.0f;

    /**
     * 素材 ID 到素材的映射
     */
    public Map<String, MagicEmoji.EvdeLia> mDefaultMaterialMap = new HashMap<>();
    /**
     * 需要随套装进行叠加但同时能独立操作的美妆 part
     */
    public List<String> mAutoApplyParts = new ArrayList<>();
    /**
     * Assigned only after initMakeup has finished, so any non-null value here has already been
     * filtered and has its synthetic entries and positions set.
     */
    public static MakeupResponse sMakeupResponse;
    /**
     * Keyed by MakeupKey.mName and filled only by initModelIfNeed; initMakeupResponse does not
     * clear it, so a model keeps the data it was built from.
     */
    public Map<String, MakeupModels> mMakeupModelsMap = Collections.synchronizedMap(new HashMap<>());

    public static MakeupConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Used after version filtering, so a part whose materials were all removed (and therefore
     * never got a natural material) fails here and is dropped.
     */
    private boolean isPartPrepared(MakeupPart result) {
        if (result == null) {
            return false;
        }
        if (CollectionUtils.isEmpty(result.mMaterials)) {
            Log.w(TAG, "materials in part is empty, part = [name: " + result.mName + " , id: " + result.mId + "]");
            return false;
        }
        return true;
    }

    /**
     * Prunes references to unknown materials from the suite's pass-through params in place, so it
     * must run after mDefaultMaterialMap is filled. A null preset list ends the method before the
     * auto-apply list is examined.
     */
    private void checkSuitePrepared(MagicEmoji.EvdeLia suite) {
        if (!isMakeupValid(suite)) {
            return;
        }
        List<PassThroughParams.PresetPartId> presetPartIds = suite.mPassThroughParams.mPresetPartIds;
        if (presetPartIds == null) {
            return ;
        }
        // Drops each preset entry whose material ID is not in the map.
        Iterables.removeIf(presetPartIds, presetPartId -> {
            if (!mDefaultMaterialMap.containsKey(presetPartId.mMaterialId)) {
                Log.w(TAG, "suite [name:" + suite.mName + " , id:" + suite.mId + " , version: " + suite.mVersion
                        + "] check failed... , material [" + presetPartId.mMaterialId + "] is not exist in list.");
                return true;
            }
            return false;
        });
        List<PassThroughParams.AutoApplyId> autoApplyIds = suite.mPassThroughParams.mAutoApplyIds;
        if (autoApplyIds == null) {
            return ;
        }
        // An entry with no material IDs is removed; otherwise only its unknown IDs are removed,
        // and the entry is kept even if its list ends up empty.
        Iterables.removeIf(autoApplyIds, autoApplyId -> {
            if (CollectionUtils.isEmpty(autoApplyId.mMaterialIds)) {
                Log.w(TAG, "suite [name:" + suite.mName + " , id:" + suite.mId + " , version: " + suite.mVersion
                        + "] check failed... , autoApplyId [" + autoApplyId + "] check failed, mMaterialIds is null.");
                return true;
            }
            Iterables.removeIf(autoApplyId.mMaterialIds, materialId -> {
                if (!mDefaultMaterialMap.containsKey(materialId)) {
                    Log.w(TAG, "suite [name:" + suite.mName + " , id:" + suite.mId + " , version: " + suite.mVersion
                            + "] check failed... , material [" + materialId + "] is not exist in list.");
                    return true;
                }
                return false;
            });
            return false;
        });

    }

    /**
     * 根据服务器的接口返回数据，获得其中的自动上妆的妆容，然后存 autoApply 的部位的list
     *
     * @param suite 标准套装
     */
    private void initAutoApplyPartsForSuite(MagicEmoji.EvdeLia suite) {
        // The caller checks that mAutoApplyIds is non-null before calling. Each (part, material)
        // pair from every suite is appended, and duplicates are not removed.
        for (PassThroughParams.AutoApplyId autoApplyItem : suite.mPassThroughParams.mAutoApplyIds) {
            List<String> materialIds = autoApplyItem.mMaterialIds;
            if (materialIds != null) {
                for (String materialId : materialIds) {
                    // The combined ID later acts as both the part key and the resource type in
                    // convertToMakeupEffectResources.
                    mAutoApplyParts.add(MakeupModels.getAutoApplyPartId(autoApplyItem.mPartId, materialId));
                }
            }
        }
    }

    /**
     * Mutates result in place. Example: a part with materials A (version 300) and B (version 400)
     * loses B because 400 > 357. A natural material is then inserted at 0, giving [natural, A]
     * with positions 0 and 1, and both IDs go into the map.
     */
    private void initMakeupResponse(MakeupResponse result) {
        mDefaultMaterialMap.clear();

        // 遍历原始数据，将有问题或者不支持的版本过滤掉
        // 默认材质数据初始化
        for (MakeupPart part : result.mMakeupParts) {
            // Skipped parts are not deleted here; the removal after the loop drops them.
            if (part == null || CollectionUtils.isEmpty(part.mMaterials)) {
                continue;
            }
            Iterables.removeIf(part.mMaterials, material -> !isMaterialVersionSupported(material));
            if (CollectionUtils.isEmpty(part.mMaterials)) {
                continue;
            }
            // The natural material gets its own PassThroughParams so that the position assignment
            // below does not hit null and isMakeupValid accepts it.
            MagicEmoji.EvdeLia noneMaterial = new MagicEmoji.EvdeLia();
            noneMaterial.mId = NORMAL_MATERIAL_ID;
            noneMaterial.mPassThroughParams = new PassThroughParams();
            part.mMaterials.add(0, noneMaterial);
            for (int i = 0; i < part.mMaterials.size(); i++) {
                MagicEmoji.EvdeLia material = part.mMaterials.get(i);
                // The position counts the natural entry at 0; convertToMakeupConfig reports it
                // plus one.
                material.mPassThroughParams.mPosition = i;
                // All parts share the natural ID "-1000", so the map ends up holding the natural
                // material of the last processed part; any other duplicate IDs across parts also
                // keep the later one.
                mDefaultMaterialMap.put(material.mId, material);
            }
        }
        // Also drops null parts and parts with no materials left after filtering.
        Iterables.removeIf(result.mMakeupParts, part -> !isPartPrepared(part));

        // 在返回的 parts 里添加手动调整的 part
        MakeupPart presetPart = new MakeupPart();
        presetPart.mId = PRESET_PART_ID;
        result.mMakeupParts.add(0, presetPart);

        // The preset part gets position 0 and server parts get 1, 2 and so on.
        for (int i = 0; i < result.mMakeupParts.size(); i++) {
            result.mMakeupParts.get(i).mPosition = i;
        }

        // 套装数据初始化
        Iterables.removeIf(result.mMakeupSuites, suite -> !isSuiteVersionSupported(suite));
        for (MagicEmoji.EvdeLia suite : result.mMakeupSuites) {
            // Needs the complete material map, which is only ready after the part loop.
            checkSuitePrepared(suite);
        }

        // 在返回的 suites 里添加手动自然妆的套装
        MagicEmoji.EvdeLia normalSuite = new MagicEmoji.EvdeLia();
        normalSuite.mId = NORMAL_SUITE_ID;
        normalSuite.mPassThroughParams = new PassThroughParams();
        result.mMakeupSuites.add(0, normalSuite);

        // 套装需要自动应用部位数据初始化
        mAutoApplyParts.clear();
        for (int i = 0; i < result.mMakeupSuites.size(); i++) {
            MagicEmoji.EvdeLia suite = result.mMakeupSuites.get(i);
            PassThroughParams params = suite.mPassThroughParams;
            params.mPosition = i;
            if (params.mAutoApplyIds != null) {
                initAutoApplyPartsForSuite(suite);
            }
        }
    }

    /**
     * Synchronized on the singleton, like initModelIfNeed and saveMakeupConfig, so the material
     * map is not rebuilt while a model is being built from it.
     */
    private synchronized void initMakeup(MakeupResponse result) {
        // 数据初始化
        initMakeupResponse(result);
    }

    /**
     * The check and the insert happen under one lock, so concurrent callers build at most one
     * model per name. sMakeupResponse must already be set.
     */
    private synchronized void initModelIfNeed(MakeupKey makeupKey) {
        MakeupModels model = mMakeupModelsMap.get(makeupKey.mName);
        if (model == null) {
            // 初始化妆容数据
            MakeupModels makeupModels = new MakeupModels(makeupKey);
            makeupModels.init(sMakeupResponse, mDefaultMaterialMap);
            mMakeupModelsMap.put(makeupKey.mName, makeupModels);
        }
    }

    /**
     * After initialisation the parts list always contains the preset part and the suites list
     * always contains the natural suite, so once a response is stored, this check always returns
     * the cache. The request path processes data on the computation scheduler and delivers it on
     * the default scheduler; concurrent first calls may each request and initialise.
     */
    public Observable<MakeupResponse> getMakeupResponse() {
        if (sMakeupResponse != null
                && !CollectionUtils.isEmpty(sMakeupResponse.mMakeupParts)
                && !CollectionUtils.isEmpty(sMakeupResponse.mMakeupSuites)) {
            Log.i(TAG, "getMakeupResponse, sMakeupResponse is already init.");
            return Observable.just(sMakeupResponse);
        }
        // 获取并初始化妆容数据
        return PluginManager.get(MakeupPlugin.class).getMakeupEvdeLia()
                .map(new ResponseFunction<>())
                .observeOn(ThreadSchedulers.computationScheduler)
                .doOnNext(baseResult -> {
                    // The exception ends the stream with an error, so sMakeupResponse stays unset
                    // and a later call retries the request.
                    if (!baseResult.isResponseValid()) {
                        throw new ConnectException("Makeup response is empty.");
                    }
                    Log.i(TAG, "request makeup response successful, start init makeup data.");
                    initMakeup(baseResult);
                    // Assigned after processing so other readers never see an unfiltered response.
                    sMakeupResponse = baseResult;
                    Log.i(TAG, "init makeup data finished.");
                }).observeOn(ThreadSchedulers.defaultScheduler);
    }

    /**
     * Three paths: the model already exists; there is no response yet, so fetch, initialise and
     * then build the model; or the response is cached, so only build the model.
     */
    public Observable<MakeupResponse> initMakeupModels(MakeupKey makeupKey) {
        if (mMakeupModelsMap.containsKey(makeupKey.mName)) {
            return Observable.just(sMakeupResponse);
        }
        if (sMakeupResponse == null) {
            // 获取并初始化妆容数据
            return PluginManager.get(MakeupPlugin.class).getMakeupEvdeLia()
                    .map(new ResponseFunction<>())
                    .observeOn(ThreadSchedulers.computationScheduler)
                    .doOnNext(baseResult -> {
                        if (!baseResult.isResponseValid()) {
                            throw new ConnectException("Makeup response is empty.");
                        }
                        Log.i(TAG, "request makeup response successful, start init makeup data.");
                        initMakeup(baseResult);
                        sMakeupResponse = baseResult;
                        Log.i(TAG, "init makeup data finished.");
                    })
                    .map(baseResult -> {
                        initModelIfNeed(makeupKey);
                        return sMakeupResponse;
                    })
                    .observeOn(ThreadSchedulers.defaultScheduler);
        } else {
            // Runs initModelIfNeed when subscribed, on whatever thread subscribes, since no
            // scheduler is applied here.
            return Observable.fromCallable(() -> {
                initModelIfNeed(makeupKey);
                return sMakeupResponse;
            });
        }
        
    }

    /**
     * 将当前用户编辑的参数 保存
     */
    public synchronized void saveMakeupConfig(MakeupModels models) {
        // Shares the singleton lock with initialisation.
        models.saveMakeupConfig();
    }

    /**
     * 当前妆容是否支持
     */
    private boolean isSuiteVersionSupported(MagicEmoji.EvdeLia suite) {
        // Example: version 357 passes and 358 fails; a version passes only if ArrayUtil.search
        // also returns a negative value for the unsupported list.
        if (!isMakeupValid(suite)) {
            return false;
        }
        int suiteVer = suite.mVersion;
        if (suiteVer <= SUITE_SUPPORTED_MAX_VERSION && ArrayUtil.search(SUITE_UNSUPPORTED_VERSION, suiteVer) < 0) {
            return true;
        } else {
            Log.i(TAG, "suite [name:" + suite.mName + " , id:" + suite.mId + " , version: " + suite.mVersion
                    + "] is not supported for this version , the Max Version is "
                    + SUITE_SUPPORTED_MAX_VERSION + " , the unsupported version list "
                    + ArrayUtil.asList(SUITE_UNSUPPORTED_VERSION));
            return false;
        }
    }

    /**
     * 当前素材是否支持
     */
    private boolean isMaterialVersionSupported(MagicEmoji.EvdeLia material) {
        if (!isMakeupValid(material)) {
            return false;
        }
        int materialVer = material.mVersion;
        if (materialVer <= MATERIAL_SUPPORTED_MAX_VERSION && ArrayUtil.search(MATERIAL_UNSUPPORTED_VERSION, materialVer) < 0) {
            return true;
        } else {
            Log.i(TAG, "material [name:" + material.mName + " , id:" + material.mId + " , version: " + material.mVersion
                    + "] is not supported for this version , the Max Version is "
                    + MATERIAL_SUPPORTED_MAX_VERSION + " , the unsupported version list "
                    + ArrayUtil.asList(MATERIAL_UNSUPPORTED_VERSION));
            return false;
        }
    }

    /**
     * Only the priority, intensity, type and resource directory are set on the resource.
     */
    private MakeupResource buildMakeupResource(int priority, float intensity, String type, String resourceDir) {
        return MakeupResource.newBuilder()
                    .setPriority(priority)
                    .setIntensity(intensity)
                    .setType(type)
                    .setResourceDir(resourceDir)
                    .build();
    }
    
    /**
     * Uses partId as the resource type. A material that is valid and not natural yields its
     * priority, the model intensity and its file path; anything else yields priority 0, intensity
     * 0 and an empty directory for that part.
     */
    public MakeupResource convertToMakeupEffectResource(MakeupKey makeupKey, String suiteId, String partId, String materialId) {
        // 从本地获取此 part 中的当前素材
        MagicEmoji.EvdeLia matItem = getMakeupModules(makeupKey).getMaterialForId(materialId);
        // Looked up before the branch, even though the fallback path does not use it.
        float intensity = getMakeupModules(makeupKey).getMaterialIntensity(suiteId, materialId);
        MakeupResource resource;
        if (isMakeupValid(matItem) && !materialId.equals(NORMAL_MATERIAL_ID)) {
            // 封装需要应用的妆容
            resource = buildMakeupResource(matItem.mPassThroughParams.mPriority,
                            intensity,
                            partId,
                            EvdeLiaResourceHelper.getEvdeLiaFile(matItem).getAbsolutePath());
        } else {
            // 封装不需要应用的妆容
            resource = buildMakeupResource(0, 0.0f, partId, "");
        }
        return resource;
    }
    
    /**
     * 将当前用户编辑的参数转换成应用妆容效果的参数
     */
    public List<MakeupResource> convertToMakeupEffectResources(MakeupKey makeupKey, String suiteId) {
        // 从本地获取当前妆容
        Map<String, String> configParts = getMakeupModules(makeupKey).getSuiteIdMap(suiteId);
        // Also returns null when the model has no entry for this suite.
        if (sMakeupResponse == null || configParts == null) {
            return null;
        }
        List<MakeupResource> result = new ArrayList<>(sMakeupResponse.mMakeupParts.size() + mAutoApplyParts.size());
        for (MakeupPart part : sMakeupResponse.mMakeupParts) {
            // The preset part has no materials, so it yields no resource.
            if (TextUtils.equals(part.mId, PRESET_PART_ID)) {
                continue;
            }
            // 从本地获取此 part 中的当前素材
            String materialId = getMakeupModules(makeupKey).getMaterialId(suiteId, part.mId);
            MakeupResource resource = convertToMakeupEffectResource(makeupKey, suiteId, part.mId, materialId);
            result.add(resource);
        }
        // 添加需要叠加的素材及强度
        for (String autoApplyPart : mAutoApplyParts) {
            MakeupResource resource = convertToMakeupEffectResource(makeupKey, suiteId, autoApplyPart,
                    getMakeupModules(makeupKey).getMaterialId(suiteId, autoApplyPart));
            result.add(resource);
        }
        return result;
    }

    /**
     * 将基本信息转换成 MakeupConfig
     */
    public MakeupConfig convertToMakeupConfig(MakeupKey makeupKey, MagicEmoji.EvdeLia suite, boolean isMaleFit) {
        // Returns null until a response is cached or when the suite has no pass-through params.
        if (sMakeupResponse == null || !getInstance().isMakeupValid(suite)) {
            return null;
        }
        MakeupConfig resultConfig = new MakeupConfig();
        resultConfig.mSuiteId = suite.mId;
        // The index is one-based, so the natural suite at position 0 is reported as "1".
        resultConfig.mSuiteIndex = String.valueOf(suite.mPassThroughParams.mPosition + 1);
        resultConfig.mIsMaleFit = isMaleFit;
        resultConfig.mIsAnyAdjusted = !getMakeupModules(makeupKey).isSuitePresetConfigs(suite);
        for (MakeupPart part : sMakeupResponse.mMakeupParts) {
            MakeupConfig.SubConfig subConfig = new MakeupConfig.SubConfig();
            subConfig.mPartId = part.mId;
            subConfig.mPartIndex = String.valueOf(part.mPosition + 1);
            // The preset part carries no material, so it gets the fixed default values.
            if (TextUtils.equals(part.mId, PRESET_PART_ID)) {
                // 找到百分比的 part
                subConfig.mMaterialId = MAKEUP_DEFAULT_ID;
                subConfig.mMaterialIndex = MAKEUP_DEFAULT_INDEX;
                subConfig.mIntensity = MAKEUP_DEFAULT_VALUE;
            } else {
                String materialId = getMakeupModules(makeupKey).getMaterialId(suite.mId, part.mId);
                MagicEmoji.EvdeLia material = getMakeupModules(makeupKey).getMaterialForId(materialId);
                subConfig.mMaterialId = materialId;
                // An unknown material gives "0"; otherwise the index is one-based, so the natural
                // material at position 0 gives "1".
                subConfig.mMaterialIndex = material == null ? MAKEUP_DEFAULT_ID :
                            String.valueOf(material.mPassThroughParams.mPosition + 1);
                subConfig.mIntensity = getMakeupModules(makeupKey).getMaterialIntensity(suite.mId, materialId);
                subConfig.mMaterial = material;
            }
            resultConfig.mSubConfigs.add(subConfig);
        }
        return resultConfig;
    }

    /**
     * Collects the currently selected material of each server part for the suite, skipping the
     * preset part and any ID the model cannot resolve.
     */
    public List<MagicEmoji.EvdeLia> getCurrentMaterialsList(MakeupKey makeupKey, MagicEmoji.EvdeLia suite) {
        if (sMakeupResponse == null || !getInstance().isMakeupValid(suite)) {
            return null;
        }
        List<MagicEmoji.EvdeLia> materialList = new ArrayList<>();
        for (MakeupPart part : sMakeupResponse.mMakeupParts) {
            if (TextUtils.equals(part.mId, PRESET_PART_ID)) {
                continue;
            }
            String materialId = getMakeupModules(makeupKey).getMaterialId(suite.mId, part.mId);
            MagicEmoji.EvdeLia currentMaterial  = getMakeupModules(makeupKey).getMaterialForId(materialId);
            if (currentMaterial != null) {
                materialList.add(currentMaterial);
            }
        }
        return materialList;
    }

    /**
     * Every version check and conversion relies on this test, since pass-through params carry
     * positions and priorities.
     */
    public boolean isMakeupValid(MagicEmoji.EvdeLia evdeLia) {
        return evdeLia != null && evdeLia.mPassThroughParams != null;
    }

    /**
     * Never returns null. When no model is registered for the name, it returns a new,
     * uninitialised MakeupModels that is not stored, so each such call gets a separate instance.
     */
    @NonNull
    public MakeupModels getMakeupModules(MakeupKey makeupKey) {
        if (mMakeupModelsMap.containsKey(makeupKey.mName)) {
            MakeupModels model = mMakeupModelsMap.get(makeupKey.mName);
            if (model != null) {
                return model;
            }
        }
        return new MakeupModels(makeupKey);
    }

    /**
     * Returns the live map, which initMakeupResponse clears and refills.
     */
    public Map<String, MagicEmoji.EvdeLia> getDefaultMaterialMap() {
        return mDefaultMaterialMap;
    }

    /**
     * The live list, including the natural suite at index 0.
     */
    public List<MagicEmoji.EvdeLia> getDefaultMakeupSuites() {
        if (sMakeupResponse != null) {
            return sMakeupResponse.mMakeupSuites;
        } else {
            return null;
        }
    }

}
