/*
 * Drives camera makeup by turning the current MakeupConfig into MakeupResource lists and pushing
 * them to the inherited image helper as a full effect set, a full clear, or a single part's
 * intensity. Several paths re-apply the config: resource download completion, effect description
 * updates, and material load failures that schedule a re-download. All of them pass through
 * updateMakeup, which returns early while isFeatureDisableDynamicly holds. The paths share
 * mMakeupConfig, mCurMakeupResources and mDisabledByMagicConf, and notifyMakeupChanged derives a
 * MakeupChangedEvent from them. The used config is also written into RecordInfo as JSON.
 */
package com.velbeno.gifshow.prettify.makeup;

import android.content.Intent;
import android.os.Build;

import com.google.common.base.Equivalence;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.MakeupResource;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.camera.ktv.KtvUtil;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.magic.makeup.MakeupChangedEvent;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.magic.data.download.MagicDownloadListener;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.prettify.MakeupPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.IPrettifyController;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.gifshow.prettify.utils.PrettifyHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.MathUtil;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import com.google.common.collect.MapDifference;

import app.preferences.AppPreferences;
import app.prettify.config.PrettifyHolder;
import app.thread.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

/**
 * Main logic for makeup
 */
public abstract class BaseMakeupController extends CameraController
        implements PrettifyHelper.IHelperCallback, EffectDescriptionUpdatedListener,
        IPrettifyController, FaceMagicController.FaceMagicLoadEffectFailedListener {
    public static final String TAG = "MakeupController";
    public MakeupConfig mMakeupConfig;//当前的美妆组合配置
    /**
     * Last list handed to setEffect2Sdk, null after a full clear; notifyMakeupChanged reads it to
     * decide whether makeup is showing.
     */
    public List<MakeupResource> mCurMakeupResources;
    public IPrettifyCallback mPrettifyCallback;
    public MakeupKey mMakeupKey;
    /**
     * Copied from the image helper's isCustomMakeupDisabled in onEffectDescriptionUpdated; while
     * true, isFeatureDisableDynamicly is true and updateMakeup does nothing.
     */
    public boolean mDisabledByMagicConf;
    /**
     * Volatile and reassigned as a whole list by the constructor and updateResourceCategories
     * rather than edited here, so each read sees one complete list.
     */
    public volatile List<BaseCategory> mResourceCategories = new ArrayList<>();

    public BaseMakeupController(@NonNull CameraPageType cameraPageType,
                                @NonNull BaseFragment baseFragment,
                                IPrettifyCallback callback) {
        super(cameraPageType, baseFragment);
        mPrettifyCallback = callback;
        // Live and live-cover pages share the LIVE key and every other page type uses RECORD; the
        // key selects the per-mode module in MakeupConfigManager and the plugin's resource list.
        if (cameraPageType == CameraPageType.LIVE_COVER ||
                cameraPageType == CameraPageType.LIVE) {
            mMakeupKey = MakeupKey.LIVE;
        } else {
            mMakeupKey = MakeupKey.RECORD;
        }
        // The initial resource categories follow the last suite chosen under this key.
        MagicEmoji.EvdeLia lastSelectedSuite = MakeupConfigManager.getInstance().
                getMakeupModules(mMakeupKey).getLastSuite();
        mResourceCategories = PluginManager.get(MakeupPlugin.class).getMakeupResourceList(
                mMakeupKey, lastSelectedSuite);
    }

    /**
     * Returns false at the first failing check (API below Lollipop, advanced makeup off in
     * preferences, story mode, KTV mode, or prettify params that disallow makeup) and true only
     * when all pass; null prettify params skip the last check.
     */
    public static boolean isFeatureDisabledStaticly(@NonNull CameraBaseFragment cameraBaseFragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.i(TAG, "disable by Build VERSION");
            return false;
        }
        if (!AppPreferences.isEnableAdvancedMakeup()) {
            Log.i(TAG, "disable by startup");
            return false;
        }
        if (cameraBaseFragment.getCurrentStatus().mIsStoryMode) {
            Log.i(TAG, "disable by story");
            return false;
        }
        if (KtvUtil.isKtvMode(cameraBaseFragment.getArguments())) {
            Log.i(TAG, "disable by ktv");
            return false;
        }
        if (PrettifyHolder.getParams() != null) {
            if (!PrettifyHolder.getParams().isMakeupEnabled()) {
                Log.i(TAG, "disable by configuration");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResourceDownloaded(BaseCategory category) {
        // Downloads of categories outside this controller's list are ignored.
        if (!mResourceCategories.contains(category)) {
            return;
        }
        Log.i(TAG, category.getResourceName() + " download success");
        //这里依赖整个resourceCategories，而不是只依赖于当前下载的category
        if (!isFeatureDisableDynamicly()
                && null != mMakeupConfig
                && !CollectionUtils.isEmpty(mMakeupConfig.mSubConfigs)
                && !TextUtils.equals(mMakeupConfig.mSuiteId, "-10")
                && isResourceExist()) {
            // Re-applies the whole config only once every category file exists, the feature is
            // enabled, and a config with sub-configs and a suite id other than "-10" is set;
            // otherwise the effect stays as it is.
            updateMakeup(buildMakeupResources(mMakeupConfig), null, 0);
        }
    }

    @Override
    public boolean isFeatureDisableDynamicly() {
        // True when the magic effect disabled custom makeup, or when prettify params exist and
        // disallow makeup.
        return mDisabledByMagicConf
                || (PrettifyHolder.getParams() != null
                && !PrettifyHolder.getParams().isMakeupEnabled());
    }

    @Override
    public boolean isFeatureSelected() {
        // A null config or a suite id of "-10" counts as nothing selected.
        return !isFeatureDisableDynamicly()
                && mMakeupConfig != null
                && !TextUtils.equals(mMakeupConfig.mSuiteId, "-10");
    }

    @Override
    public boolean isResourceExist() {
        // An empty category list yields true; a single missing file yields false.
        for (BaseCategory category : getResourceCategories()) {
            if (!ResourceManager.isResourceFileExist(category)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void downloadResource() {
        showDownloadDialog(getResourceCategories());
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(
            EditPageParam.Builder builder, RecordInfo recordInfo) {
        setRecordInfoData(recordInfo, getUsedMakeupConfigs());
    }

    @Override
    public void fillCurrentStatus(CurrentStatus status) {
        // A disabled feature reports no config even when one is set.
        status.mMakeupConfig = !isFeatureDisableDynamicly() ? mMakeupConfig : null;
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        // The load-failure listener is added only if makeup is enabled at this moment;
        // onDestroyView removes it whether or not it was added.
        if (!isFeatureDisableDynamicly()) {
            mImageHelper.addFaceMagicLoadEffectFailedListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mImageHelper) {
            mImageHelper.removeFaceMagicLoadEffectFailedListener(this);
        }
    }


    /**
     * Parts with id "-100" or a null material add nothing, so a config holding only such entries
     * gives an empty list.
     */
    public List<MakeupResource> buildMakeupResources(MakeupConfig config) {
        List<MakeupResource> resources = Lists.newArrayList();
        for (MakeupConfig.SubConfig subConfig : config.mSubConfigs) {
            if (TextUtils.equals(subConfig.mPartId, "-100")) {
                //这个info代表取消所有的美妆
                continue;
            }
            if (subConfig.mMaterial == null) {
                //这个info，代表该部分被去掉
                continue;
            }
            MakeupResource resource = buildMakeupResource(subConfig);
            resources.add(resource);
        }
        return resources;
    }

    /**
     * Requires a non-null mMaterial, which buildMakeupResources guarantees; the priority comes
     * from the material's pass-through params.
     */
    public MakeupResource buildMakeupResource(MakeupConfig.SubConfig subConfig) {
        // 空素材不指定资源目录
        String resourcePath = TextUtils.equals(subConfig.mMaterial.mId, "-1000") ?
                "" : EvdeLiaResourceHelper.getEvdeLiaFile(subConfig.mMaterial).getAbsolutePath();
        return buildMakeupResource(subConfig.mMaterial.mPassThroughParams.mPriority,
                subConfig.mIntensity,
                subConfig.mPartId,
                resourcePath);
    }

    /**
     * The clearing paths call this with priority 0, intensity 0 and an empty dir to reset one
     * part.
     */
    public MakeupResource buildMakeupResource(int priority, float intensity, String type, String resPath) {
        return MakeupResource.newBuilder().setPriority(priority)
                .setIntensity(intensity)
                .setType(type)
                .setResourceDir(resPath).build();
    }

    /**
     * Writes nothing when recordInfo is null or the list is empty. A null entry adds no JSON but
     * still advances i, so segmentIndex stays tied to list position. For example, one config with
     * two sub-configs gives [{segmentIndex:1, primaryTypeNew:suiteId, secondaries:[two objects],
     * isMaleFit, isAnyAdjusted}], while the [null] list used when disabled sets an empty array.
     */
    public void setRecordInfoData(RecordInfo recordInfo, List<MakeupConfig> usedMakeupConfig) {
        if (recordInfo != null && !usedMakeupConfig.isEmpty()) {
            JSONArray sources = new JSONArray();
            for (int i = 0; i < usedMakeupConfig.size(); i++) {
                MakeupConfig makeupConfig = usedMakeupConfig.get(i);
                if (null != makeupConfig) {
                    try {
                        JSONObject makeup = new JSONObject();
                        makeup.put("segmentIndex", (i + 1));
                        makeup.put("primaryTypeNew", makeupConfig.mSuiteId);
                        JSONArray makeupSubConfigJSONArray = new JSONArray();
                        for (MakeupConfig.SubConfig subConfig : makeupConfig.mSubConfigs) {
                            JSONObject object3 = new JSONObject();
                            object3.put("secondaryTypeNew", subConfig.mPartId);
                            object3.put("thirdType", subConfig.mMaterialId);
                            object3.put("value", MathUtil.doubleValue(2, subConfig.mIntensity));
                            makeupSubConfigJSONArray.put(object3);
                        }
                        makeup.put("secondaries", makeupSubConfigJSONArray);
                        makeup.put("isMaleFit", makeupConfig.mIsMaleFit);
                        makeup.put("isAnyAdjusted", makeupConfig.mIsAnyAdjusted);
                        sources.put(makeup);
                    } catch (JSONException e) {
                        Log.logCrashStackTrace(e);
                    }
                }
            }
            recordInfo.mVideoContext.setMakeups(sources);
        }
    }


    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription,
                                           EffectSlot userData) {
        // Without an image helper there is nothing to query or apply, so the disable flag keeps
        // its old value.
        if (mImageHelper == null) {
            return;
        }
        boolean magicBgDisableBefore = mDisabledByMagicConf;
        boolean magicBgDisableNow = mImageHelper.isCustomMakeupDisabled();
        mDisabledByMagicConf = mImageHelper.isCustomMakeupDisabled();
        // isFeatureSelected already sees the new flag, so a newly disabled feature skips
        // re-applying.
        if (isFeatureSelected()) {
            updateMakeup(buildMakeupResources(mMakeupConfig), null, 0);
        }
        // The event is posted here only when the flag flips; this is in addition to any event
        // already posted through setEffect2Sdk above.
        if (magicBgDisableBefore != magicBgDisableNow) {
            notifyMakeupChanged();
        }
        if (null != mPrettifyCallback) {
            mPrettifyCallback.updatePrettifyBtn();
        }
    }

    @Override
    public void onLoadFileError(String filePath, int errorType) {
        // Only errorType 1 with a non-empty path and a current config that has sub-configs is
        // handled.
        if (errorType != 1
                || mImageHelper == null
                || TextUtils.isEmpty(filePath)
                || mMakeupConfig == null
                || CollectionUtils.isEmpty(mMakeupConfig.mSubConfigs)) {
            return;
        }
        MagicEmojiPlugin magicEmojiPlugin = PluginManager.get(MagicEmojiPlugin.class);

        // recheck whether is one of mMakeupConfig's material
        for (MakeupConfig.SubConfig subConfig : mMakeupConfig.mSubConfigs) {
            // Parts without a downloadable material directory cannot own the failing file.
            if (subConfig.mMaterial == null || TextUtils.equals(subConfig.mMaterial.mId, "-1000")) {
                continue;
            }
            MagicEmoji.EvdeLia material = subConfig.mMaterial;
            String materialDir = EvdeLiaResourceHelper.getEvdeLiaFile(material).getAbsolutePath();
            // A part matches when the failing path lies inside its material directory; only the
            // first match is handled, because of the return below.
            if (TextUtils.isEmpty(materialDir) || !filePath.startsWith(materialDir)) {
                continue;
            }
            Log.w(TAG, "material: " + material.mId + " , is error, retry download.");
            // At the helper's retry limit for this path, no clearing or download happens.
            if (mImageHelper.isMaxRetryCount(filePath)) {
                Log.e(TAG, "the material : " + material.mId + " may be wrong, please contact makeup-owner@support.example.");
                return;
            }

            // Clears only this part with a zero-intensity, empty-dir resource, which also replaces
            // mCurMakeupResources with this one-element list until the config is re-applied.
            MakeupResource makeupResource = buildMakeupResource(0, 0, subConfig.mPartId, "");
            List<MakeupResource> tmp = ArrayUtil.asArrayList(makeupResource);
            setEffect2Sdk(tmp, isMaleMakeupOn());

            // The re-download runs on TaskExecutor. On completion the work moves to the UI thread,
            // checks the helper and config again because either may have changed meanwhile, counts
            // a retry for filePath, and re-applies the whole current config. A retry is counted
            // only when a download completes.
            TaskExecutor.execute(() -> magicEmojiPlugin.getEvdeLiaDownloader().reDownloadRes(material, new MagicDownloadListener() {
                @Override
                public void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia) {
                    Utils.runOnUiThread(() -> {
                        if (mImageHelper == null) {
                            return;
                        }
                        mImageHelper.countDownloadRetry(filePath);
                        if (mMakeupConfig == null || CollectionUtils.isEmpty(mMakeupConfig.mSubConfigs)) {
                            return;
                        }
                        updateMakeup(buildMakeupResources(mMakeupConfig), null, 0);
                    });
                }
            }));
            return;
        }
    }

    public boolean getDisabledByMagicConf() {
        return mDisabledByMagicConf;
    }

    /**
     * A non-empty list replaces all effects. With no list, an empty or "-100" partId clears all
     * makeup, passing a null list and male flag false. Any other partId changes only that part's
     * intensity: (null, "X", 0.6f) calls setIntensity2Sdk(0.6f, "X").
     */
    public void updateMakeup(List<MakeupResource> resources,
                             String partId,
                             float intensity) {
        if (isFeatureDisableDynamicly()) {
            return;
        }
        if (!CollectionUtils.isEmpty(resources)) {
            setEffect2Sdk(resources, isMaleMakeupOn());
        } else {
            if (TextUtils.isEmpty(partId)
                    || TextUtils.equals(partId, "-100")) {
                setEffect2Sdk(null, false);
            } else {
                setIntensity2Sdk(intensity, partId);
            }
        }
        if (null != mPrettifyCallback) {
            mPrettifyCallback.updatePrettifyBtn();
        }
    }

    /**
     * Requires a non-null mImageHelper. The list is stored before the event is posted, so
     * notifyMakeupChanged sees the new resources.
     */
    public void setEffect2Sdk(List<MakeupResource> resources, boolean isMaleMakeupOn) {
        mImageHelper.setMakeupEffects(resources, isMaleMakeupOn);
        mCurMakeupResources = resources;
        notifyMakeupChanged();
    }

    public void setIntensity2Sdk(float intensity, String makeupType) {
        // Intensity changes leave mCurMakeupResources untouched and post no event.
        mImageHelper.setMakeupIntensity(intensity, makeupType);
    }

    public boolean isMaleMakeupOn() {
        return MakeupConfigManager.getInstance().getMakeupModules(mMakeupKey).isMaleMakeupOn();
    }

    public void notifyMakeupChanged() {
        // && binds tighter than ||, so makeup counts as changed when it is selected and the last
        // resources are non-empty, or whenever the magic config disables it.
        boolean isChanged = isFeatureSelected() && !CollectionUtils.isEmpty(mCurMakeupResources)
                || mDisabledByMagicConf;
        EventBus.getDefault().post(new MakeupChangedEvent(mPageType, isChanged));
    }

    /**
     * With no previous config, the whole new config is built. Otherwise sub-configs are keyed by
     * part id (uniqueIndex throws IllegalArgumentException on a duplicate id) and compared only by
     * mMaterialId. entriesDiffering keeps only part ids present in both configs whose material ids
     * differ, so parts added or dropped yield no resource. Example: old {A:m1, B:m2} and new
     * {A:m3, B:m2, C:m4} give one resource, for A.
     */
    public List<MakeupResource> diffMakeupConfig(@NonNull MakeupConfig newMakeupConfig) {
        if (mMakeupConfig == null) {
            return buildMakeupResources(newMakeupConfig);
        }
        List<MakeupResource> makeupResources = Lists.newArrayList();
        Map<String, MakeupConfig.SubConfig> subConfigMap1 = Maps.uniqueIndex(mMakeupConfig.mSubConfigs,
                subConfig -> subConfig.mPartId);
        Map<String, MakeupConfig.SubConfig> subConfigMap2 = Maps.uniqueIndex(newMakeupConfig.mSubConfigs,
                subConfig -> subConfig.mPartId);
        Map<String, MapDifference.ValueDifference<MakeupConfig.SubConfig>> diffPartConfigs = Maps.difference(
                subConfigMap1, subConfigMap2, new Equivalence<MakeupConfig.SubConfig>() {
                    @Override
                    public boolean doEquivalent(MakeupConfig.SubConfig a,
                                                MakeupConfig.SubConfig b) {
                        return TextUtils.equals(a.mMaterialId, b.mMaterialId);
                    }

                    @Override
                    public int doHash(MakeupConfig.SubConfig subConfig) {
                        return subConfig.hashCode();
                    }
                }).entriesDiffering();
        for (String partId : diffPartConfigs.keySet()) {
            MapDifference.ValueDifference<MakeupConfig.SubConfig> configCompare =
                    diffPartConfigs.get(partId);
            // Only the value read through rightValue() is used. A null there, a "-1000" material or a null
            // material produces a clearing resource for that part.
            MakeupConfig.SubConfig subConfig2 = configCompare.rightValue();
            // The cancel-all entry never becomes a resource.
            if (TextUtils.equals(partId, "-100")) {
                continue;
            }
            if (subConfig2 == null ||
                    TextUtils.equals(subConfig2.mMaterialId, "-1000") ||
                    subConfig2.mMaterial == null) {
                MakeupResource resource = buildMakeupResource(0, 0, partId, "");
                makeupResources.add(resource);
            } else {
                makeupResources.add(buildMakeupResource(subConfig2));
            }
        }
        return makeupResources;
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        return mResourceCategories;
    }

    public void updateResourceCategories(MagicEmoji.EvdeLia resColl) {
        // isResourceExist and downloadResource then use the new list for this suite.
        mResourceCategories = getMakeupResourceList(resColl);
    }

    public List<MakeupConfig> getUsedMakeupConfigs() {
        // Always a one-element list, holding null while the feature is dynamically disabled.
        List<MakeupConfig> recordedMakeupConfigs = new ArrayList<>();
        recordedMakeupConfigs.add(!isFeatureDisableDynamicly()
                ? mMakeupConfig
                : null);
        return recordedMakeupConfigs;
    }

    public List<BaseCategory> getMakeupResourceList(MagicEmoji.EvdeLia resourceSuite) {
        return PluginManager.get(MakeupPlugin.class)
                .getMakeupResourceList(mMakeupKey, resourceSuite);
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
    }

    @Override
    public boolean handlePrettifyGuideInfo(PrettyGuideInfo guideInfo) {
        // Only guide info for tab id 3 is claimed; every other tab returns false.
        return guideInfo.getTabId() == 3;
    }
}
