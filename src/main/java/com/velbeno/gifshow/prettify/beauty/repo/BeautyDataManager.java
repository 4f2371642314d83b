/*
 * Holds the in-memory beauty data for one IBeautyConfigRepo: default presets, origin defaults,
 * editable custom presets and the last applied preset. The constructor loads them in order,
 * defaults first, because an empty custom list is seeded from clones of the defaults and stored
 * presets are upgraded against the default with the same id. Getters reload lazily when a list is
 * empty or the last preset is null, and return clones where callers may edit. Changes go back
 * through the repo's save methods.
 */
package com.velbeno.gifshow.prettify.beauty.repo;

import com.velbeno.gifshow.prettify.beauty.BeautifyConfigUpgrader;
import com.velbeno.gifshow.prettify.beauty.BeautifyConfigV4Converter;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.CollectionUtils;

import app.ui.strings.BubbleAnimationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 美颜数据维护类，数据源入口
 */
public class BeautyDataManager {
    public static final String TAG = "BeautyDataManager";

    /**
     * Asset names that the repos pass to IOUtils.readAssetsFile.
     */
    public static String BEAUTY_LIST_V2 = "beauty_list_v2";
    public static String BEAUTY_LIST_RECORD_NEW_BRIGHT = "beauty_list_record_new_bright";

    public static final int MAX_DEFAULT_VALUE = 100;

    public static final int MIN_DEFAULT_VALUE = 0;


    /**
     * 默认磨皮美白等美颜数据
     */
    public final List<BeautifyConfig> mDefaultConfigs = new ArrayList<>();

    /**
     * 默认原始美颜数据
     */
    public final List<BeautifyConfig> mOriginConfigs = new ArrayList<>();
    /**
     * 自定义拍照美颜数据
     */
    public List<BeautifyConfig> mCustomConfigs = new ArrayList<>();

    /**
     * 上次滑动拍照美颜数据
     */
    public BeautifyConfig mLastBeautifyConfig;

    public IBeautyConfigRepo mIBeautyConfigRepo;

    public BeautyDataManager(IBeautyConfigRepo beautyConfigRepo) {
        mIBeautyConfigRepo = beautyConfigRepo;
        init();
    }

    private void init() {
        BeautyDataUtils.handleDefaultConfig(mDefaultConfigs, mIBeautyConfigRepo.readDefaultConfigs(),
                mIBeautyConfigRepo.isRefreshDefaultConfigByStartupParam());

        BeautyDataUtils.handleDefaultConfig(mOriginConfigs, mIBeautyConfigRepo.readOriginDefaultConfigs(),
                mIBeautyConfigRepo.isRefreshDefaultConfigByStartupParam());

        // This must run after the defaults are filled, since an empty stored custom list is seeded
        // from mDefaultConfigs.
        mCustomConfigs = mIBeautyConfigRepo.readCustomConfigs();
        handleCustomConfig();

        mLastBeautifyConfig = mIBeautyConfigRepo.readLastConfig();
        if (mLastBeautifyConfig != null) {
            // The upgrade compares against a clone of the default with the same id, or against a
            // blank config when none matches.
            BeautifyConfigUpgrader.upgradeIfNeeded(getDefaultBeautifyConfigById(mLastBeautifyConfig.mId), mLastBeautifyConfig);
        }
    }

    public BeautyMemoryOptionSetting getBeautyMemoryOptionSetting() {
        return mIBeautyConfigRepo.getBeautyMemoryOptionSetting();
    }

    /**
     * 获取默认列表数据
     */
    public List<BeautifyConfig> getDefaultConfigs() {
        // handleDefaultConfig only fills an empty target, so this retries a load that failed or
        // returned nothing.
        if (mDefaultConfigs.isEmpty()) {
            BeautyDataUtils.handleDefaultConfig(mDefaultConfigs, mIBeautyConfigRepo.readDefaultConfigs(),
                    mIBeautyConfigRepo.isRefreshDefaultConfigByStartupParam());
        }
        return mDefaultConfigs;
    }

    /**
     * 取得默认的 Beautify Config
     */
    @SuppressWarnings("UnusedReturnValue")
    public BeautifyConfig getDefaultBeautifyConfigById(int id) {
        if (mDefaultConfigs.isEmpty()) {
            getDefaultConfigs();
        }

        for (BeautifyConfig config : mDefaultConfigs) {
            if (config.mId == id) {
                // A clone is returned so callers cannot alter the stored default; an unknown id
                // yields a new blank BeautifyConfig, never null.
                return config.clone();
            }
        }

        return new BeautifyConfig();
    }

    /**
     * 获取自定义列表数据
     */
    public List<BeautifyConfig> getCustomConfigs() {
        if (mCustomConfigs.isEmpty()) {
            handleCustomConfig();
        }
        List<BeautifyConfig> cloneConfigs = new ArrayList<>();
        for (int i = 0; i < mCustomConfigs.size(); i++) {
            BeautifyConfig customConfig = mCustomConfigs.get(i);
            // Renumbers the stored entries in place to their 1-based position, then upgrades each
            // against the default with the same id; the returned clones are detached, so edits to
            // them reach mCustomConfigs only through setLastBeautyConfig.
            customConfig.mId = i + 1;
            BeautifyConfigUpgrader.upgradeIfNeeded(getDefaultBeautifyConfigById(customConfig.mId), customConfig);
            cloneConfigs.add(customConfig.clone());
        }

        return cloneConfigs;
    }


    public void saveConfig() {
        mIBeautyConfigRepo.saveConfigs(mCustomConfigs);
    }

    /**
     * 获取上次美颜效果数据
     */
    public BeautifyConfig getLastBeautyConfig() {
        if (mLastBeautifyConfig == null) {
            mLastBeautifyConfig = mIBeautyConfigRepo.readLastConfig();
            if (mLastBeautifyConfig != null) {
                BeautifyConfigUpgrader.upgradeIfNeeded(getDefaultBeautifyConfigById(mLastBeautifyConfig.mId), mLastBeautifyConfig);
            }
        }

        // When nothing was stored or parsed, the default for the repo's defaultConfigId is used,
        // unless the helper reports the stored last config as empty, in which case a blank config
        // is used.
        if (mLastBeautifyConfig == null) {
            if (!BubbleAnimationHelper.isLastConfigEmpty()) {
                mLastBeautifyConfig = getDefaultBeautifyConfigById(mIBeautyConfigRepo.defaultConfigId());
            } else {
                mLastBeautifyConfig = new BeautifyConfig();
            }
        }
        // This is applied on every call, so the returned preset carries the repo's clarity and
        // stereo support flag.
        BeautifyConfigV4Converter.setEnableClarityAndStereo(mLastBeautifyConfig, mIBeautyConfigRepo.isSupportClarityAndStereo());
        return mLastBeautifyConfig;
    }

    /**
     * 保存上次美颜数据
     */
    public void setLastBeautyConfig(BeautifyConfig lastBeautifyConfig) {
        mLastBeautifyConfig = lastBeautifyConfig;
        if (lastBeautifyConfig != null) {
            // 需要把这个美颜数据更新到全部
            for (BeautifyConfig customConfig : mCustomConfigs) {
                // Each custom entry with a matching mId receives a copy of the values, while the
                // last preset itself is kept by reference.
                if (lastBeautifyConfig.mId == customConfig.mId) {
                    customConfig.copy(lastBeautifyConfig);
                }
            }
        }
        // Both the last preset and the whole custom list are saved on each call, including when
        // lastBeautifyConfig is null.
        mIBeautyConfigRepo.saveLastBeautyConfig(mLastBeautifyConfig);
        mIBeautyConfigRepo.saveConfigs(mCustomConfigs);
    }

    /**
     * @return 自定义列表数据变化，代表有自定义数据变化过
     */
    public boolean hasCustomSettings() {
        List<BeautifyConfig> customConfigs = getCustomConfigs();
        for (int i = 0; i < customConfigs.size(); i++) {
            BeautifyConfig beautifyConfig = customConfigs.get(i);
            // Returns true at the first custom preset that differs from the default with the same
            // id, using the ids assigned by getCustomConfigs.
            if (!beautifyConfig.equals(getDefaultBeautifyConfigById(beautifyConfig.mId))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 数据clone，BrightItem 直接沿用原数据
     */
    public static List<BeautifyConfig> cloneConfigs(List<BeautifyConfig> customConfigs) {
        List<BeautifyConfig> clonedConfigs = new ArrayList<>();
        for (BeautifyConfig beautifyConfig : customConfigs) {
            BeautifyConfig clone = beautifyConfig.clone();
            // The clone keeps the original's mBrightItem reference, so changes to that item show
            // in both lists.
            clone.mBrightItem = beautifyConfig.mBrightItem;
            clonedConfigs.add(clone);
        }

        return clonedConfigs;
    }

    private float getDefaultValue(List<Float> valueList, int index, float defaultValue) {
        if (valueList != null && valueList.size() > index) {
            Float value = valueList.get(index);
            if (value != null && !(value < MIN_DEFAULT_VALUE) && !(value > MAX_DEFAULT_VALUE)) {
                return value;
            }
        }
        return defaultValue;
    }

    /**
     * 自定义拍照美颜数据处理
     */
    private void handleCustomConfig() {
        // An empty custom list is seeded with clones of the defaults, loading those first if
        // needed; a non-empty list only gets the V4 item upgrade.
        if (CollectionUtils.isEmpty(mCustomConfigs)) {
            if (CollectionUtils.isEmpty(mDefaultConfigs)) {
                BeautyDataUtils.handleDefaultConfig(mDefaultConfigs, mIBeautyConfigRepo.readDefaultConfigs(),
                        mIBeautyConfigRepo.isRefreshDefaultConfigByStartupParam());
            }

            mCustomConfigs = new ArrayList<>();
            for (BeautifyConfig config : mDefaultConfigs) {
                BeautifyConfig clonedConfig = config.clone();
                mCustomConfigs.add(clonedConfig);
            }
        } else {
            BeautifyConfigUpgrader.updateItemForBeautyV4Upgrade(mCustomConfigs, true);
        }
    }

}
