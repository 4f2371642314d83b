/*
 * Keeps the editor's custom beauty configs as one JSON list in a named preference file, and
 * supplies default configs from a one-time static list or a bundled asset. readCustomConfigs loads
 * the custom list, falls back to defaults when it is empty, keeps the result as a snapshot and, on
 * its first call, builds a two-way map between config ids and feature ids. getFeatureId,
 * getBeautyConfigId and getCustomConfig read that map and snapshot, so before readCustomConfigs
 * runs they return 27001, -1 and null. saveConfigs writes in a background task, and
 * revertConfigsChange writes the snapshot back.
 */
package com.velbeno.gifshow.v3.editor.prettify.beauty;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableBiMap;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataUtils;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.prettify.beauty.repo.IBeautyConfigRepo;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.persistent.Preferences;

import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;
import app.thread.TaskExecutor;
import app.beauty.repo.BeautyConfigRepoDefaults;
import app.prettify.config.PrettifyHolder;

import com.google.common.collect.Iterables;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class EditBeautyRepo implements IBeautyConfigRepo {

    public static final String TAG = "EditBeautyRepo";
    /**
     * One-time list set by setStaticCustomConfigs; the next getConfigsFromPreference clones it and
     * clears it, so it wins over stored JSON for a single read.
     */
    public static List<BeautifyConfig> sCustomConfigs;
    /**
     * One-time list set by setStaticDefaultConfigs; readDefaultConfigs clones it and clears it, so
     * the asset is read again afterwards.
     */
    public static List<BeautifyConfig> sDefaultConfigs;
    public static final int BEAUTY_LEVEL_1 = 1;
    public static final int BEAUTY_LEVEL_2 = 2;
    public static final int BEAUTY_LEVEL_3 = 3;
    public static final int BEAUTY_LEVEL_4 = 4;
    public static final int BEAUTY_LEVEL_5 = 5;
    public static final String CUSTOM_BEAUTY_LIST = "custom_beauty_list";
    public Preferences mPreference;
    /**
     * Built once per instance by initFeatureIdArray; ImmutableBiMap rejects duplicate keys or
     * values, so the snapshot may hold at most one config whose id falls outside 1..5 and no
     * repeated id.
     */
    public ImmutableBiMap<Integer, Integer> mConfigFeatureIdMap;
    /**
     * The list loaded or defaulted by the last readCustomConfigs; callers get clones instead, so
     * their edits leave it unchanged for revertConfigsChange.
     */
    public List<BeautifyConfig> mCustomConfigSnapShoot;
    /**
     * Held in memory only, because saveLastBeautyConfig stores nothing; readLastConfig returns
     * just what setLastBeautyConfig set, or null.
     */
    public BeautifyConfig mLastBeautyConfig;
    public static final String EDIT_BEAUTIFY_CONFIGS = "edit_beautify_configs";

    public EditBeautyRepo() {
        mPreference = Preferences.obtain(AppContextHolder.get().getAppContext(),
                EDIT_BEAUTIFY_CONFIGS);
    }

    public void setLastBeautyConfig(BeautifyConfig beautifyConfig) {
        mLastBeautyConfig = beautifyConfig;
    }

    @Override
    public void saveLastBeautyConfig(BeautifyConfig beautifyConfig) {

    }

    @Override
    public BeautifyConfig readLastConfig() {
        return mLastBeautyConfig;
    }

    @Override
    public boolean isSupportClarityAndStereo() {
        return true;
    }

    /**
     * 从偏好设置中读取配置
     */
    private List<BeautifyConfig> getConfigsFromPreference() {
        // Returns null when neither a static list nor a stored string exists, or when the stored
        // JSON fails to parse; readCustomConfigs treats that as empty.
        List<BeautifyConfig> list = null;

        if (sCustomConfigs != null) {
            list = BeautyDataManager.cloneConfigs(sCustomConfigs);
            sCustomConfigs = null;
            return list;
        }

        String json = mPreference.getString(CUSTOM_BEAUTY_LIST, null);
        if (!TextUtils.isEmpty(json)) {
            try {
                list = GsonHolder.GSON.fromJson(json, new TypeToken<List<BeautifyConfig>>() { }.getType());
            } catch (JsonSyntaxException e) {
                // A parse failure is logged and the method returns null instead of throwing.
                Log.logCrashStackTrace(e);
            }
        }
        return list;
    }

    // Maps each config id to its feature id; ids outside 1..5 map to 27001.
    private void initFeatureIdArray() {
        Log.i(TAG, "initFeatureIdArray");
        ImmutableBiMap.Builder<Integer, Integer> builder = ImmutableBiMap.builder();
        for (BeautifyConfig configId : mCustomConfigSnapShoot) {
            switch (configId.mId) {
                case BEAUTY_LEVEL_1:
                    builder.put(configId.mId, 27002);
                    break;
                case BEAUTY_LEVEL_2:
                    builder.put(configId.mId, 27003);
                    break;
                case BEAUTY_LEVEL_3:
                    builder.put(configId.mId, 27004);
                    break;
                case BEAUTY_LEVEL_4:
                    builder.put(configId.mId, 27005);
                    break;
                case BEAUTY_LEVEL_5:
                    builder.put(configId.mId, 27006);
                    break;
                default:
                    builder.put(configId.mId, 27001);
                    break;
            }
        }
        mConfigFeatureIdMap = builder.build();
    }

    // Returns the feature id mapped to the config, or 27001 when there is none.
    public int getFeatureId(@NonNull BeautifyConfig beautyConfigId) {
        // For a map {1→27002} and a config with mId 7, the key is missing and 27001 is returned.
        if (mConfigFeatureIdMap == null || !mConfigFeatureIdMap.containsKey(beautyConfigId.mId)) {
            return 27001;
        }
        return mConfigFeatureIdMap.get(beautyConfigId.mId);
    }

    public int getBeautyConfigId(int featureId) {
        if (mConfigFeatureIdMap != null && mConfigFeatureIdMap.containsValue(featureId)) {
            // Inverse lookup, e.g. feature id 27004 gives config id 3 when a config with id 3 is
            // in the snapshot.
            return mConfigFeatureIdMap.inverse().get(featureId);
        }
        return -1;
    }

    public BeautifyConfig getCustomConfig(int featureId) {
        BeautifyConfig config = null;
        // An unmapped feature id becomes -1, so the search below only matches a config whose mId
        // is -1.
        final int id = mConfigFeatureIdMap != null && mConfigFeatureIdMap.containsValue(featureId)
                ? mConfigFeatureIdMap.inverse().get(featureId) : -1;
        if (mCustomConfigSnapShoot != null) {
            // Returns the first non-null config with that id, or null when none matches.
            config = Iterables.find(mCustomConfigSnapShoot, c -> c != null && c.mId == id, null);
        }
        return config;
    }

    @Override
    public List<BeautifyConfig> readCustomConfigs() {
        List<BeautifyConfig> result = getConfigsFromPreference();
        mCustomConfigSnapShoot = result;
        // A null or empty stored list is replaced by defaults, with startup parameters applied
        // unless the prettify config disables them.
        if (CollectionUtils.isEmpty(mCustomConfigSnapShoot)) {
            mCustomConfigSnapShoot = new ArrayList<>();
            BeautyDataUtils.handleDefaultConfig(mCustomConfigSnapShoot,
                    readDefaultConfigs(), isRefreshDefaultConfigByStartupParam());
        }
        // The map is built only on the first call; later reads that bring different ids keep the
        // old mapping.
        if (mConfigFeatureIdMap == null) {
            initFeatureIdArray();
        }
        // Clones the loaded list so callers can edit it; when defaults were used instead, the
        // defaults are not returned and the caller gets CollectionUtils.copyFrom of the empty or
        // null loaded list.
        if (!CollectionUtils.isEmpty(result)) {
            List<BeautifyConfig> copyList = new ArrayList<>();
            for (BeautifyConfig config : result) {
                copyList.add(config.clone());
            }
            return copyList;
        }
        return CollectionUtils.copyFrom(result);
    }

    @Override
    public boolean isRefreshDefaultConfigByStartupParam() {
        // True when no prettify config is present, or when it does not disable startup beauty
        // parameters.
        return PrettifyHolder.getConfig() == null || !PrettifyHolder.getConfig().disableApplyStartupBeautyParam();
    }

    @Override
    public int defaultConfigId() {
        return -1;
    }

    @Override
    public BeautyMemoryOptionSetting getBeautyMemoryOptionSetting() {
        return BeautyConfigRepoDefaults.getBeautyMemoryOptionSetting(this);
    }

    /**
     * 读取默认配置：优先使用静态配置，否则从asset目录中读取
     */
    @Override
    public List<BeautifyConfig> readDefaultConfigs() {
        try {
            List<BeautifyConfig> result;
            if (sDefaultConfigs != null) {
                result = BeautyDataManager.cloneConfigs(sDefaultConfigs);
                sDefaultConfigs = null;
            } else {
                // Asset path comes from BeautyDataManager; an IOException falls through to an
                // empty list.
                String json = IOUtils.readAssetsFile(BeautyDataManager.BEAUTY_LIST_V2);
                Type type = new TypeToken<List<BeautifyConfig>>() { }.getType();
                result = GsonHolder.GSON.fromJson(json, type);
                // The prettify config may adjust the parsed defaults; the one-time static list
                // skips this step.
                if (PrettifyHolder.getConfig() != null) {
                    PrettifyHolder.getConfig().convertDefaultBeautyConfigsIfNeeded(result);
                }
            }
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @Override
    public void setStaticCustomConfigs(List<BeautifyConfig> configs) {
        sCustomConfigs = configs;
    }

    @Override
    public void setStaticDefaultConfigs(List<BeautifyConfig> configs) {
        sDefaultConfigs = configs;
    }

    @Override
    public void clearStaticData() {
        sDefaultConfigs = null;
        sCustomConfigs = null;
    }

    @Override
    public List<BeautifyConfig> readOriginDefaultConfigs() {
        return BeautyConfigRepoDefaults.getDefaultOptions(this);
    }

    @Override
    public void saveConfigs(final List<? extends BeautifyConfig> beautifyConfigs) {
        // The list is copied inside the task, so it records the list contents at the time the task
        // runs, not at the time of the call.
        TaskExecutor.execute(() -> {
            ArrayList<BeautifyConfig> copyList = new ArrayList<>(beautifyConfigs);
            SharedPreferences.Editor editor = mPreference.edit();
            editor.putString(CUSTOM_BEAUTY_LIST, GsonHolder.GSON.toJson(copyList));
            // apply() updates the in-memory preferences at once and writes to disk asynchronously.
            editor.apply();
        });
    }

    public void revertConfigsChange() {
        // Restores the stored list to the snapshot from the last readCustomConfigs, which may be
        // the defaults if nothing was stored.
        saveConfigs(this.mCustomConfigSnapShoot);
    }
}
