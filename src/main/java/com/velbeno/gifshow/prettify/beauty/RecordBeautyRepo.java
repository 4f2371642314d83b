/*
 * Supplies the record screen's beauty presets. Default lists are parsed from bundled JSON assets,
 * while user-edited custom lists and the last applied preset are stored as JSON through
 * BubbleAnimationHelper. Memory settings are kept under the "record" preference suffix. Two static
 * lists act as one-shot handoffs: a caller sets one, and the next matching read returns a clone
 * and clears the slot, so only that first read skips parsing. When the new-whitening experiment is
 * on and the plugin gives no whitening params, defaults come from the new-bright asset and stored
 * presets are migrated to the new brightness values. Writes run on TaskExecutor.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataUtils;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.beauty.repo.BeautyConfigRepoDefaults;
import app.json.reflect.token.TypeToken2;
import app.prettify.config.PrettifyHolder;
import app.ui.strings.BubbleAnimationHelper;
import app.gson.config.GsonHolder;
import app.thread.TaskExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RecordBeautyRepo implements IBeautyConfigRepo {

    public static final String TAG = "RecordBeautyRepo";
    public static final String BEAUTY_PREF_SUFFIX = "record";

    /**
     * One-shot handoff slots filled by the setStatic methods and cleared by the first matching
     * read or by clearStaticData; null means nothing is pending.
     */
    public static List<BeautifyConfig> sCustomConfigs;
    public static List<BeautifyConfig> sDefaultConfigs;

    public BeautyMemoryOptionSetting mBeautyMemoryOptionSetting;

    public RecordBeautyRepo() {
        // Both experiment flags are sampled once here, so a later flag change only affects repo
        // instances created afterwards.
        mBeautyMemoryOptionSetting = new BeautyMemoryOptionSetting(BEAUTY_PREF_SUFFIX,
                PostExperimentUtils.enableBeautyPanelMemorize(), PostExperimentUtils.enableBeautyDetailFocus());
    }

    @Override
    public void clearStaticData() {
        sDefaultConfigs = null;
        sCustomConfigs = null;
    }

    @Override
    public int defaultConfigId() {
        // Without held prettify params the default preset id falls back to 3.
        if (PrettifyHolder.getParams() != null) {
            return PrettifyHolder.getParams().getDefaultConfigId();
        }
        return 3;
    }

    @Override
    public BeautyMemoryOptionSetting getBeautyMemoryOptionSetting() {
        return mBeautyMemoryOptionSetting;
    }

    @Override
    public List<BeautifyConfig> readCustomConfigs() {
        // Hands back a copy of the pending list and clears the slot, so a second call reparses the
        // stored JSON; cloneConfigs keeps mBrightItem shared with the handed-in list.
        if (sCustomConfigs != null) {
            List<BeautifyConfig> clonedConfigs = BeautyDataManager.cloneConfigs(sCustomConfigs);
            sCustomConfigs = null;
            return clonedConfigs;
        }

        String customConfigsJson = BubbleAnimationHelper.getCustomConfigsJson();
        List<BeautifyConfig> customConfigs = GsonHolder.GSON.fromJson(customConfigsJson,
                new TypeToken2<List<BeautifyConfig>>() {

                }.getType());
        BeautifyPlugin beautifyPlugin = PluginManager.get(BeautifyPlugin.class);
        // The brightness migration runs only when the experiment is on, the custom reset flag is
        // not yet set and the plugin supplies no whitening params; otherwise the parsed list is
        // returned as stored.
        if (PostExperimentUtils.isEnableNewWhiteningConfig()
                && !BubbleAnimationHelper.isCustomBrightResetDone()
                && beautifyPlugin.getWhiteningParams() == null) {
            resetDefaultBrightValue(customConfigs);
        }
        return customConfigs;
    }

    @Override
    public List<BeautifyConfig> readDefaultConfigs() {
        try {
            if (sDefaultConfigs != null) {
                List<BeautifyConfig> clonedConfigs = BeautyDataManager.cloneConfigs(sDefaultConfigs);
                sDefaultConfigs = null;
                return clonedConfigs;
            }

            List<BeautifyConfig> defaultConfigs;
            BeautifyPlugin beautifyPlugin = PluginManager.get(BeautifyPlugin.class);
            // Uses the same experiment and plugin test as the migrations, so fresh defaults and
            // migrated values come from the same new-bright asset.
            if (PostExperimentUtils.isEnableNewWhiteningConfig() && beautifyPlugin.getWhiteningParams() == null) {
                defaultConfigs = GsonHolder.GSON.fromJson(
                        IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_RECORD_NEW_BRIGHT),
                        new TypeToken2<List<BeautifyConfig>>() {
                        }.getType()
                );
            } else {
                defaultConfigs = GsonHolder.GSON.fromJson(
                        IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2),
                        new TypeToken2<List<BeautifyConfig>>() {
                        }.getType()
                );
            }

            // Params may rewrite the parsed list in place before it is returned.
            if (PrettifyHolder.getParams() != null) {
                PrettifyHolder.getParams().convertDefaultBeautyConfigsIfNeeded(defaultConfigs);
            }
            return defaultConfigs;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An asset read failure yields an empty list, which BeautyDataUtils.handleDefaultConfig
        // treats as nothing to fill.
        return new ArrayList<>();
    }

    @Override
    public BeautifyConfig readLastConfig() {
        String lastConfigJson = BubbleAnimationHelper.getLastConfigJson();
        BeautifyConfig beautifyConfig = GsonHolder.GSON.fromJson(lastConfigJson, BeautifyConfig.class);
        BeautifyPlugin beautifyPlugin = PluginManager.get(BeautifyPlugin.class);
        if (PostExperimentUtils.isEnableNewWhiteningConfig()
                && !BubbleAnimationHelper.isLastBrightResetDone()
                && beautifyPlugin.getWhiteningParams() == null) {
            resetLastConfigBrightValue(beautifyConfig);
        }
        return beautifyConfig;
    }

    @Override
    public List<BeautifyConfig> readOriginDefaultConfigs() {
        // Origin defaults are served only when params are absent or enable them, and only from the
        // v2 asset, never the new-bright one.
        if (PrettifyHolder.getParams() != null && !PrettifyHolder.getParams().isOriginConfigEnabled()) {
            return new ArrayList<>();
        }
        try {
            return GsonHolder.GSON.fromJson(
                    IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2),
                    new TypeToken2<List<BeautifyConfig>>() {
                    }.getType()
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void saveConfigs(List<? extends BeautifyConfig> configs) {
        // The list is serialised when the task runs on the executor thread, not at call time; an
        // empty list is skipped and leaves the stored JSON as it was.
        TaskExecutor.execute(() -> {
            if (CollectionUtils.isEmpty(configs)) {
                Log.d(TAG, "saveConfigs configs is empty");
                return;
            }
            BubbleAnimationHelper.setCustomConfigsJson(GsonHolder.GSON.toJson(configs));
        });
    }

    @Override
    public void saveLastBeautyConfig(BeautifyConfig lastBeautyConfig) {
        TaskExecutor.execute(() -> {
            // A null preset overwrites the stored value with an empty string instead of leaving it
            // unchanged.
            if (lastBeautyConfig == null) {
                BubbleAnimationHelper.setLastConfigJson("");
            } else {
                BubbleAnimationHelper.setLastConfigJson(GsonHolder.GSON.toJson(lastBeautyConfig));
            }
        });
    }

    @Override
    public void setStaticCustomConfigs(List<BeautifyConfig> customConfigs) {
        sCustomConfigs = customConfigs;
    }

    @Override
    public void setStaticDefaultConfigs(List<BeautifyConfig> defaultConfigs) {
        sDefaultConfigs = defaultConfigs;
    }

    @Override
    public boolean isRefreshDefaultConfigByStartupParam() {
        // Whether defaults are refreshed from startup params follows the memory option check in
        // BeautyConfigRepoDefaults for this repo.
        return BeautyConfigRepoDefaults.isMemoryOptionEnabled(this);
    }

    @Override
    public boolean isSupportClarityAndStereo() {
        return true;
    }

    /**
     * Moves custom presets from old to new default brightness, replacing a value only when it
     * still exactly equals the old default at the same list position, so user-adjusted values
     * survive. Example: old default 0.5 and new default 0.6 turn a stored 0.5 into 0.6, while a
     * stored 0.7 stays. Lists are matched by index, not by mId.
     */
    private void resetDefaultBrightValue(List<BeautifyConfig> customConfigs) {
        if (customConfigs == null) {
            return;
        }
        try {
            float[] newConfigsBright = new float[customConfigs.size()];
            float[] oriConfigsBright = new float[customConfigs.size()];
            List<BeautifyConfig> oldList = GsonHolder.GSON.fromJson(
                    IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2),
                    new TypeToken2<List<BeautifyConfig>>() {
                    }.getType()
            );
            List<BeautifyConfig> newList = GsonHolder.GSON.fromJson(
                    IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_RECORD_NEW_BRIGHT),
                    new TypeToken2<List<BeautifyConfig>>() {
                    }.getType()
            );

            for (int i = 0; i < customConfigs.size(); i++) {
                oriConfigsBright[i] = oldList.get(i).mSmoothSkinConfig.mBright;
                newConfigsBright[i] = newList.get(i).mSmoothSkinConfig.mBright;
                // 如果自定义列表中的美白参数等于默认
                if (customConfigs.get(i).mSmoothSkinConfig.mBright == oriConfigsBright[i]) {
                    customConfigs.get(i).mSmoothSkinConfig.mBright = newConfigsBright[i];
                }
            }
            // The done flag is set before saving, and saveConfigs then writes the migrated list
            // asynchronously.
            BubbleAnimationHelper.setDefaultBrightResetDone(true);
            saveConfigs(customConfigs);
        } catch (IOException e) {
            Log.e(TAG, "readBeautyConfigsFileError", e);
        }
    }

    private void resetLastConfigBrightValue(BeautifyConfig beautifyConfig) {
        try {
            if (beautifyConfig != null) {
                List<BeautifyConfig> oldList = GsonHolder.GSON.fromJson(
                        IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2),
                        new TypeToken2<List<BeautifyConfig>>() {
                        }.getType()
                );
                List<BeautifyConfig> newList = GsonHolder.GSON.fromJson(
                        IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_RECORD_NEW_BRIGHT),
                        new TypeToken2<List<BeautifyConfig>>() {
                        }.getType()
                );
                // findConfigByID renumbers each scanned entry by position, so this matches the
                // preset whose 1-based position equals mId.
                BeautifyConfig oriConfig = BeautyDataUtils.findConfigByID(oldList, beautifyConfig.mId);
                BeautifyConfig newConfig = BeautyDataUtils.findConfigByID(newList, beautifyConfig.mId);
                if (oriConfig != null && newConfig != null) {
                    if (beautifyConfig.mSmoothSkinConfig.mBright == oriConfig.mSmoothSkinConfig.mBright) {
                        beautifyConfig.mSmoothSkinConfig.mBright = newConfig.mSmoothSkinConfig.mBright;
                    }
                }
            }
            // Also runs for a null preset, in which case the flag is set and an empty string is
            // written.
            BubbleAnimationHelper.setLastBrightResetDone(true);
            saveLastBeautyConfig(beautifyConfig);
        } catch (IOException e) {
            Log.e(TAG, "readBeautyConfigsFileError", e);
        }
    }


}
