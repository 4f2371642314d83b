/*
 * Static helpers for beauty preset lists: range-checked lookup of override values, one-time
 * filling of a target list from parsed defaults with optional plugin overrides, and lookup of a
 * preset by position-based id. handleDefaultConfig and findConfigByID both write each visited
 * entry's 1-based position into mId.
 */
package com.velbeno.gifshow.prettify.beauty.repo;

import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.prettify.beauty.BeautifyConfigUpgrader;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import java.util.ArrayList;
import java.util.List;

public final class BeautyDataUtils {
    public static final String TAG = "BeautyDataUtils";

    public static final int MAX_DEFAULT_VALUE = 100;

    public static final int MIN_DEFAULT_VALUE = 0;

    /**
     * Returns the value at index only when it exists, is non-null and lies in the inclusive range
     * 0 to 100, otherwise the given default. Example: for the list [120, 40], index 0 gives the
     * default, index 1 gives 40 and index 2 gives the default.
     */
    public static float getDefaultValue(List<Float> valueList, int index, float defaultValue) {
        if (valueList != null && valueList.size() > index) {
            Float value = valueList.get(index);
            if (value != null && !(value < MIN_DEFAULT_VALUE) && !(value > MAX_DEFAULT_VALUE)) {
                return value;
            }
        }
        return defaultValue;
    }

    public static void handleDefaultConfig(List<BeautifyConfig> beautifyConfigs, List<BeautifyConfig> defaultConfigs,
            boolean forceUpdateBeauty) {
        try {
            if (defaultConfigs.isEmpty()) {
            } else {
                // Locking on the target and filling only while it is empty keeps repeated or
                // concurrent calls from adding the presets twice.
                synchronized (beautifyConfigs) {
                    if (beautifyConfigs.isEmpty()) {
                        BeautifyPlugin beautifyPlugin = PluginManager.get(BeautifyPlugin.class);
                        List<Float> whiteningParams = beautifyPlugin.getWhiteningParams();
                        List<Float> ruddyParams = beautifyPlugin.getRuddyParams();
                        List<Float> softeningParams = beautifyPlugin.getSofteningParams();
                        // The source entries are upgraded and changed in place and then added
                        // themselves, so the target shares objects with the source list.
                        BeautifyConfigUpgrader.updateItemForBeautyV4Upgrade(defaultConfigs, false);
                        List<BeautifyConfig> cloneConfigs = new ArrayList<>(defaultConfigs.size());
                        for (int i = 0; i < defaultConfigs.size(); i++) {
                            BeautifyConfig beautifyConfig = defaultConfigs.get(i);
                            beautifyConfig.mId = i + 1;
                            // When forced, the plugin's i-th whitening, ruddy and softening values
                            // replace the preset's own, each only if present and in range.
                            if (forceUpdateBeauty) {
                                beautifyConfig.mSmoothSkinConfig.mBright = getDefaultValue(whiteningParams, i,
                                        beautifyConfig.mSmoothSkinConfig.mBright);
                                beautifyConfig.mSmoothSkinConfig.mRuddy = getDefaultValue(ruddyParams, i,
                                        beautifyConfig.mSmoothSkinConfig.mRuddy);
                                beautifyConfig.mSmoothSkinConfig.mSoften = getDefaultValue(softeningParams, i,
                                        beautifyConfig.mSmoothSkinConfig.mSoften);
                            }
                            BeautifyConfigUpgrader.updateV4ItemIfNeedDownGrade(beautifyConfig);
                            cloneConfigs.add(beautifyConfig);
                        }
                        beautifyConfigs.addAll(cloneConfigs);
                    }
                }
            }
        } catch (JsonSyntaxException | NumberFormatException e) {
            // A parse failure leaves the target unchanged because addAll runs only after the loop,
            // though earlier source entries may already be modified.
            Log.e(TAG, "handleDefaultConfig\n" + Log.getStackTraceString(e));
        }
    }

    public static BeautifyConfig findConfigByID(List<BeautifyConfig> configs, int id) {
        for (int i = 0; i < configs.size(); i++) {
            BeautifyConfig config = configs.get(i);
            // Visited entries get their 1-based position as mId before the comparison, so the id
            // is matched by position and entries after the match keep their old ids.
            config.mId = i + 1;
            if (config.mId == id) {
                return config;
            }
        }
        return null;
    }


}
