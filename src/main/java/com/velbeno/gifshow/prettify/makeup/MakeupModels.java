/*
 * Keeps one makeup configuration per MakeupKey in memory and persists it as JSON in shared
 * preferences. init must run first: it opens the preference file and stores the response and
 * material lookup map. From saved JSON where present and from suite presets otherwise, it then
 * rebuilds per-suite part-to-material maps, per-suite material intensities and the last selected
 * part ids, and finally reads the last suite id. Callers change these maps through the setters,
 * and saveMakeupConfig writes a snapshot of them back. Material ids missing from the default
 * material map read as "-1000".
 */
package com.velbeno.gifshow.prettify.makeup;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MakeupPart;
import com.velbeno.gifshow.model.MakeupResponse;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.prettify.MakeupKey;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.persistent.Preferences;

import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;
import app.thread.TaskExecutor;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MakeupModels {
    public static final String TAG = "MakeupModels";
    public static final String PREFERENCE_MAKEUP_CONFIGS = "makeup_configs";
    public MakeupKey mType;
    /**
     * Lookup of known materials by id; checkSuiteIdMap and getMaterialId treat any id absent here
     * as "-1000", and initIntensityMapForSuite makes one intensity entry per value.
     */
    public Map<String, MagicEmoji.EvdeLia> mDefaultMaterialMap;
    public MakeupResponse mMakeupResponse;
    public Preferences mMakeupPreference;
    /**
     * Suite id to a map of part id to material id; auto-applied materials sit under keys built by
     * getAutoApplyPartId rather than plain part ids.
     */
    public Map<String, Map<String, String>> mSuiteIdsMap = new HashMap<>();
    /**
     * Keyed "suiteId-materialId" as filled by initIntensityMapForSuite; e.g. suite "s1" and
     * material "m5" give "s1-m5".
     */
    public Map<String, Float> mSuiteIntensityMap = new HashMap<>();
    public Map<String, String> mLastPartIdsMap = new HashMap<>();
    public String mLastSuiteId;
    /**
     * Written last in init; as a volatile field, a thread that reads true also sees the fields
     * assigned before it.
     */
    public volatile boolean mInitialized;

    public MakeupModels(MakeupKey type) {
        mType = type;
    }

    public void init(@androidx.annotation.NonNull MakeupResponse makeupResponse,
                     @androidx.annotation.NonNull Map<String, MagicEmoji.EvdeLia> defaultMaterialMap) {
        Log.i(TAG, "init, type:" + mType);

        AppContextHolder holder = AppContextHolder.get();
        mMakeupPreference = Preferences.obtain(holder.getAppContext(), PREFERENCE_MAKEUP_CONFIGS);

        mMakeupResponse = makeupResponse;
        mDefaultMaterialMap = defaultMaterialMap;

        // These steps read mMakeupPreference and mDefaultMaterialMap, so both must be assigned
        // before them.
        initSuiteIdsMap(makeupResponse);
        initSuiteIntensityMap(makeupResponse);
        initLastPartIdsMap(makeupResponse);
        initLastSuiteId();
        mInitialized = true;
    }

    @SuppressWarnings("unchecked")
    private void initSuiteIdsMap(MakeupResponse makeupResponse) {
        Log.i(TAG, "initSuiteIdsMap, type:" + mType);

        mSuiteIdsMap.clear();
        String jsonContent = mMakeupPreference.getString(mType.mLastSuiteIdsMapKey, null);
        Map<String, Map<String, String>> savedConfigs = null;
        // Saved JSON that fails to parse is reported through Log.logCrashStackTrace and treated as
        // absent, so every suite falls back to its presets.
        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                savedConfigs = (Map<String, Map<String, String>>) GsonHolder.GSON.fromJson(jsonContent,
                        new TypeToken<HashMap<String, HashMap<String, String>>>() {}.getType());
            } catch (JsonSyntaxException e) {
                Log.logCrashStackTrace(e);
            }
        }

        Map<String, String> savedConfig;
        // Only suites valid for makeup get an entry, and the suite with id "-10" is skipped. A
        // saved map wins over presets per suite; either way ids no longer in mDefaultMaterialMap
        // become "-1000".
        for (MagicEmoji.EvdeLia mapkey : makeupResponse.mMakeupSuites) {
            if (!MakeupConfigManager.getInstance().isMakeupValid(mapkey)) {
                continue;
            }
            if (TextUtils.equals(mapkey.mId, "-10")) {
                continue;
            }
            if (savedConfigs != null && savedConfigs.containsKey(mapkey.mId)) {
                savedConfig = savedConfigs.get(mapkey.mId);
            } else {
                savedConfig = getPresetIdMapForSuite(mapkey);
            }
            checkSuiteIdMap(savedConfig);
            mSuiteIdsMap.put(mapkey.mId, savedConfig);
        }
    }

    /**
     * Joins part id and material id, e.g. part "p1" and material "m7" give "p1-m7", so several
     * auto-applied materials of one part can be stored side by side in a suite map.
     */
    public static String getAutoApplyPartId(String autoApplyPartId, String autoApplyMaterialId) {
        return autoApplyPartId + "-" + autoApplyMaterialId;
    }

    /**
     * Builds a fresh map from the suite's pass-through params: each preset part maps to its
     * material, and each auto-applied material is stored under its getAutoApplyPartId key. A later
     * preset for the same part overwrites an earlier one.
     */
    private Map<String, String> getPresetIdMapForSuite(MagicEmoji.EvdeLia suite) {
        Log.i(TAG, "getPresetIdMapForSuite, type:" + mType + " , suite:" + suite.mName);

        Map<String, String> ids = new HashMap<>();
        List<PassThroughParams.PresetPartId> presetPartIds = suite.mPassThroughParams.mPresetPartIds;
        if (presetPartIds != null) {
            for (PassThroughParams.PresetPartId presetPartId : presetPartIds) {
                ids.put(presetPartId.mPartId, presetPartId.mMaterialId);
            }
        }

        List<PassThroughParams.AutoApplyId> autoApplyIds = suite.mPassThroughParams.mAutoApplyIds;
        if (autoApplyIds != null) {
            for (PassThroughParams.AutoApplyId id : autoApplyIds) {
                if (id.mMaterialIds == null) {
                    continue;
                }

                for (String autoApplyId : id.mMaterialIds) {
                    ids.put(getAutoApplyPartId(id.mPartId, autoApplyId), autoApplyId);
                }
            }
        }

        return ids;
    }

    /**
     * 检测当前保存的套装IdMap中的素材是否已经下架，下架了则重置为 -1000。
     */
    private void checkSuiteIdMap(Map<String, String> maps) {
        Log.i(TAG, "checkSuiteIdMap");

        // Only values of existing keys are replaced, so the HashMap is not structurally changed
        // while its key set is iterated.
        Set<String> mapkeys = maps.keySet();
        for (String mapkey : mapkeys) {
            String materialId = maps.get(mapkey);
            if (!mDefaultMaterialMap.containsKey(materialId)) {
                Log.w(TAG, "checkSuiteIdMap the material = " + materialId + " is not in DefaultMaterialMap");
                maps.put(mapkey, "-1000");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void initSuiteIntensityMap(MakeupResponse makeupResponse) {
        Log.i(TAG, "initSuiteIntensityMap, type:" + mType);

        mSuiteIntensityMap.clear();
        String jsonContent = mMakeupPreference.getString(mType.mLastSuiteIntensityMapKey, null);
        Map<String, Float> savedConfigs = null;
        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                savedConfigs = (Map<String, Float>) GsonHolder.GSON.fromJson(jsonContent,
                        new TypeToken<HashMap<String, Float>>() {}.getType());
            } catch (JsonSyntaxException e) {
                Log.logCrashStackTrace(e);
            }
        }

        for (MagicEmoji.EvdeLia mapkey : makeupResponse.mMakeupSuites) {
            if (!MakeupConfigManager.getInstance().isMakeupValid(mapkey)) {
                continue;
            }
            initIntensityMapForSuite(mapkey, savedConfigs);
        }
    }

    /**
     * For every known material, stores the saved intensity under "suiteId-materialId" when
     * savedConfigs has that key, else the material's preset intensity. Passing null, as resetSuite
     * does, resets all of the suite's intensities to presets.
     */
    private void initIntensityMapForSuite(MagicEmoji.EvdeLia suite, Map<String, Float> savedConfigs) {
        Log.i(TAG, "initIntensityMapForSuite");

        Collection<MagicEmoji.EvdeLia> materials = mDefaultMaterialMap.values();
        for (MagicEmoji.EvdeLia material : materials) {
            String key = getSuiteIntensityMapKey(suite.mId, material.mId);
            if (savedConfigs != null && savedConfigs.containsKey(key)) {
                mSuiteIntensityMap.put(key, savedConfigs.get(key));
            } else {
                mSuiteIntensityMap.put(key, material.mPassThroughParams.mIntensity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void initLastPartIdsMap(MakeupResponse makeupResponse) {
        Log.i(TAG, "initLastPartIdsMap, type:" + mType);

        mLastPartIdsMap.clear();
        String jsonContent = mMakeupPreference.getString(mType.mLastPartIdsMapKey, null);
        Map<String, String> savedConfigs = null;
        if (!TextUtils.isEmpty(jsonContent)) {
            try {
                //noinspection UnnecessaryLocalVariable
                Map<String, String> map = (Map<String, String>) GsonHolder.GSON.fromJson(jsonContent,
                        new TypeToken<HashMap<String, String>>() {}.getType());
                savedConfigs = map;
            } catch (JsonSyntaxException e) {
                Log.logCrashStackTrace(e);
            }
        }

        for (MagicEmoji.EvdeLia mapkey : makeupResponse.mMakeupSuites) {
            if (!MakeupConfigManager.getInstance().isMakeupValid(mapkey)) {
                continue;
            }
            if (TextUtils.equals(mapkey.mId, "-10")) {
                continue;
            }

            // Only saved entries are restored; a suite with no saved part id, or an empty one,
            // gets no entry, and getLastPartId then returns null for it.
            if (savedConfigs != null && savedConfigs.containsKey(mapkey.mId)) {
                String partId = savedConfigs.get(mapkey.mId);
                if (TextUtils.isEmpty(partId)) {
                    continue;
                }
                mLastPartIdsMap.put(mapkey.mId, partId);
            }
        }
    }

    private void initLastSuiteId() {
        // When no suite id was ever saved, "-10" is used.
        mLastSuiteId = mMakeupPreference.getString(mType.mLastSuiteIdKey, "-10");
    }

    public void setLastSuiteId(String suiteId) {
        mLastSuiteId = suiteId;
    }

    public String getLastSuiteId() {
        return mLastSuiteId;
    }

    public MagicEmoji.EvdeLia getMaterialForId(String materialId) {
        return mDefaultMaterialMap.get(materialId);
    }

    public String getLastPartId(String suiteId) {
        if (TextUtils.isEmpty(suiteId)) {
            return null;
        }

        return mLastPartIdsMap.get(suiteId);
    }

    public void setLastPartId(String suiteId, String partId) {
        if (TextUtils.isEmpty(suiteId)) {
            return;
        }

        mLastPartIdsMap.put(suiteId, partId);
    }

    /**
     * Never returns null: an unknown suite, an unset part or a material missing from
     * mDefaultMaterialMap all yield "-1000".
     */
    public String getMaterialId(String suiteId, String partId) {
        Map<String, String> suitem = mSuiteIdsMap.get(suiteId);
        String materialId = null;
        if (suitem != null) {
            materialId = suitem.get(partId);
        }

        if (materialId != null) {
            if (!mDefaultMaterialMap.containsKey(materialId)) {
                materialId = "-1000";
            }
        } else {
            materialId = "-1000";
        }
        return materialId;
    }

    public float getMaterialIntensity(String suiteId, String partId) {
        String key = getSuiteIntensityMapKey(suiteId, partId);
        // Returns 0 when no intensity is stored under the key.
        return mSuiteIntensityMap.containsKey(key) ? mSuiteIntensityMap.get(key) : 0f;
    }

    /**
     * 获取套装当前的美妆Id配置
     *
     * @return 一个Map，key是partId，value是materialId
     */
    public Map<String, String> getSuiteIdMap(String suiteId) {
        return mSuiteIdsMap.get(suiteId);
    }

    private String getSuiteIntensityMapKey(String suiteId, String partId) {
        return suiteId + "-" + partId;
    }

    public void putMaterialIntensity(String suiteId, String partId, float intensity) {
        String key = getSuiteIntensityMapKey(suiteId, partId);
        mSuiteIntensityMap.put(key, intensity);
    }

    public void saveMakeupConfig() {
        Log.i(TAG, "saveMakeupConfig, type: " + mType);

        // Before init there is no preference file or loaded data to write, so the call is skipped.
        if (mMakeupPreference == null || !mInitialized) {
            Log.w(TAG, "mMakeupPreference has not been created or not been initialized.");
            return;
        }

        // The maps are copied on the calling thread; JSON conversion runs on the executor, off the
        // calling thread. apply() then commits the edit asynchronously. A null mLastSuiteId leaves
        // the stored suite id as it was.
        Map<String, Map<String, String>> suiteIdsMap = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : mSuiteIdsMap.entrySet()) {
            suiteIdsMap.put(entry.getKey(), entry.getValue() == null ? null : new HashMap<>(entry.getValue()));
        }
        Map<String, Float> suiteIntensityMap = new HashMap<>(mSuiteIntensityMap);
        Map<String, String> lastPartIdsMap = new HashMap<>(mLastPartIdsMap);
        String lastSuiteId = mLastSuiteId;
        TaskExecutor.execute(() -> {
            Log.i(TAG, "start to json");
            String suiteIdsMapJsonStr = GsonHolder.GSON.toJson(suiteIdsMap);
            String intensityMapJsonStr = GsonHolder.GSON.toJson(suiteIntensityMap);
            String partIdsMapJsonStr = GsonHolder.GSON.toJson(lastPartIdsMap);
            Log.i(TAG, "end to json");

            SharedPreferences.Editor editor = mMakeupPreference.edit();
            editor.putString(mType.mLastSuiteIdsMapKey, suiteIdsMapJsonStr);
            editor.putString(mType.mLastSuiteIntensityMapKey, intensityMapJsonStr);
            editor.putString(mType.mLastPartIdsMapKey, partIdsMapJsonStr);
            if (lastSuiteId != null) {
                editor.putString(mType.mLastSuiteIdKey, lastSuiteId);
            }
            editor.apply();
        });
    }

    public MagicEmoji.EvdeLia getLastSuite() {
        return getSuitById(getLastSuiteId());
    }

    /**
     * Linear scan of the response's suites; returns null for an empty id, a missing response or an
     * empty suite list, or when no suite matches.
     */
    public MagicEmoji.EvdeLia getSuitById(String suiteId) {
        if (!TextUtils.isEmpty(suiteId) && (mMakeupResponse != null) && !CollectionUtils.isEmpty(mMakeupResponse.mMakeupSuites)) {
            for (MagicEmoji.EvdeLia suite : mMakeupResponse.mMakeupSuites) {
                if (suite != null && TextUtils.equals(suite.mId, suiteId)) {
                    return suite;
                }
            }
        }

        return null;
    }

    /**
     * Rebuilds one suite's part-to-material map from presets, checked against mDefaultMaterialMap
     * as in init, and resets its intensities. The last part id is left as is, and nothing is
     * persisted until saveMakeupConfig runs.
     */
    public void resetSuite(MagicEmoji.EvdeLia suite) {
        Log.i(TAG, "resetSuite, type: " + mType);

        if (!MakeupConfigManager.getInstance().isMakeupValid(suite)) {
            return;
        }

        Map<String, String> configs = getPresetIdMapForSuite(suite);
        checkSuiteIdMap(configs);
        mSuiteIdsMap.put(suite.mId, configs);

        initIntensityMapForSuite(suite, null);
    }

    public void setMaleSwitch(boolean maleSwitch) {
        Log.i(TAG, "setMaleSwitch, " + maleSwitch);

        if (mMakeupPreference == null || !mInitialized) {
            Log.w(TAG, "mMakeupPreference has not been created or not been initialized.");
            return;
        }

        // Unlike the maps, the switch is written to preferences right away rather than through
        // saveMakeupConfig.
        mMakeupPreference.edit().putBoolean(mType.mMaleMakeupKey, maleSwitch).apply();
    }

    public boolean isMaleMakeupOn() {
        if (mMakeupPreference == null || !mInitialized) {
            Log.w(TAG, "mMakeupPreference has not been created or not been initialized.");
            return false;
        }
        // Reads as on when never stored, and as off before init.
        return mMakeupPreference.getBoolean(mType.mMaleMakeupKey, true);
    }

    /**
     * 判断这个部件是不是预设美妆
     *
     * @param suite  当前设置的美妆套装
     * @param partId partId
     * @return true 是预设美妆
     */
    public boolean isPartPresetConfig(MagicEmoji.EvdeLia suite, String partId) {
        String presetMaterialId = getPresetMaterialId(suite, partId);
        String currentMaterialId = getMaterialId(suite.mId, partId);
        if (presetMaterialId == null && currentMaterialId == null) {
            return true;
        }

        if (!TextUtils.equals(presetMaterialId, currentMaterialId)) {
            return false;
        }

        MagicEmoji.EvdeLia defaultMaterial = mDefaultMaterialMap.get(presetMaterialId);
        // Read under the suite and material id, matching the "suiteId-materialId" keys built in
        // initIntensityMapForSuite.
        float currentIntensity = getMaterialIntensity(suite.mId, currentMaterialId);
        if (!MakeupConfigManager.getInstance().isMakeupValid(defaultMaterial)) {
            return false;
        }
        float presetIntensity = defaultMaterial.mPassThroughParams.mIntensity;
        if (presetIntensity != currentIntensity) {
            return false;
        }

        return true;
    }

    /**
     * A suite without a preset list, or without an entry for the part, reports "-1000", the same
     * id getMaterialId returns for an unset part.
     */
    private String getPresetMaterialId(MagicEmoji.EvdeLia suite, String partId) {
        List<PassThroughParams.PresetPartId> presetPartIds = suite.mPassThroughParams.mPresetPartIds;
        if (presetPartIds == null) {
            return "-1000";
        }
        for (PassThroughParams.PresetPartId presetPartId : presetPartIds) {
            if (TextUtils.equals(presetPartId.mPartId, partId)) {
                return presetPartId.mMaterialId;
            }
        }
        return "-1000";
    }

    /**
     * 当前套装的所有配置都和预设配置一致，那么判定该套装是预设配置
     *
     * @return true 是预设配置
     */
    public boolean isSuitePresetConfigs(MagicEmoji.EvdeLia suite) {
        // Every part in the response must pass isPartPresetConfig; a missing or empty part list
        // gives false, not true.
        if (!MakeupConfigManager.getInstance().isMakeupValid(suite)) {
            return false;
        }
        if (mMakeupResponse == null || CollectionUtils.isEmpty(mMakeupResponse.mMakeupParts)) {
            return false;
        }

        for (MakeupPart part : mMakeupResponse.mMakeupParts) {
            if (!isPartPresetConfig(suite, part.mId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ignores suites without a map. A null or "-1000" id removes the part, which getMaterialId
     * then reads back as "-1000".
     */
    public void setMaterialIdForSuiteIdMap(String suiteId, String partId, String materialId) {
        Map<String, String> suiteMap = mSuiteIdsMap.get(suiteId);
        if (suiteMap == null) {
            return;
        }

        if (materialId == null || materialId.equals("-1000")) {
            suiteMap.remove(partId);
        } else {
            suiteMap.put(partId, materialId);
        }
    }

    public void setSuitMaterialIntensity(String key, float intensity) {
        mSuiteIntensityMap.put(key, intensity);
    }

    /**
     * Stores the id as given, including "-1000", and ignores suites without a map.
     */
    public void setSuiteIdsMap(String suiteId, String partId, String materialId) {
        Map<String, String> maps = mSuiteIdsMap.get(suiteId);
        if (maps != null) {
            maps.put(partId, materialId);
        }
    }

    /**
     * Each constant builds its preference key names from its name; e.g. RECORD gives
     * "last_record_suite_ids_map", "last_record_suite_intensity_map" and "last_record_suite_id".
     * The male switch key is "male_makeup" for both constants.
     */
    enum Type {

        /**
         * 视频录制
         */
        RECORD("record"),

        /**
         * 直播
         */
        LIVE("live");

        /**
         * 上次使用的美妆套装Id，SharedPreferences的key
         */
        public String mLastSuiteIdKey;

        /**
         * 上次使用美妆部件的素材Id, SharePreference的key
         */
        public String mLastSuiteIdsMapKey;

        /**
         * 上次使用美妆部件的强度，SharePreference的key
         */
        public String mLastSuiteIntensityMapKey;

        /**
         * 美妆设置中男士开关的key
         */
        public String mMaleMakeupKey;

        public String mName;

        Type(String name) {
            mName = name;
            mLastSuiteIdsMapKey = "last_" + mName + "_suite_ids_map";
            mLastSuiteIntensityMapKey = "last_" + mName + "_suite_intensity_map";
            mLastSuiteIdKey = "last_" + mName + "_suite_id";
            mMaleMakeupKey = "male_makeup";
        }
    }

}
