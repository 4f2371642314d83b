/*
 * Adjusts BeautifyConfig objects in place for changed or reduced beauty features. upgradeIfNeeded
 * uses the target config's version to decide which fields to copy from a reference config, while
 * updateStereoAndClarity fills only zeroed stereo and clarity values. The V4 step resets three
 * deform values on the first list entry. The downgrade step clears lips, eye and teeth brightening
 * when the prettify plugin reports downgrade mode.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import java.util.List;

public final class BeautifyConfigUpgrader {
    public static final String TAG = "BeautifyConfigUpgrader";
    
    /**
     * Only index 0 is changed; an empty list is logged and left alone.
     */
    public static void updateItemForBeautyV4Upgrade(final List<BeautifyConfig> list, final boolean b) {
        if (CollectionUtils.isEmpty(list)) {
            Log.e("BeautifyConfigUpgrader", "updateItemForBeautyV4Upgrade configs is empty");
            return;
        }
        final BeautifyConfig beautifyConfig = list.get(0);

        beautifyConfig.mDeformConfig.mLowerJawbone = 0.0f;
        beautifyConfig.mDeformConfig.mThinLowerJaw = 0.0f;
        beautifyConfig.mDeformConfig.mCanthus = 0.0f;
    }
    
    /**
     * Copies from the first config to the second only where the second holds 0. For example,
     * target stereo 0 and source 0.4 gives 0.4, while a target of 0.2 is kept.
     */
    public static void updateStereoAndClarity(final BeautifyConfig beautifyConfig, final BeautifyConfig beautifyConfig2) {
        if (beautifyConfig2.mSmoothSkinConfig.mStereo == 0.0f) {
            beautifyConfig2.mSmoothSkinConfig.mStereo = beautifyConfig.mSmoothSkinConfig.mStereo;
        }
        if (beautifyConfig2.mSmoothSkinConfig.mClarity == 0.0f) {
            beautifyConfig2.mSmoothSkinConfig.mClarity = beautifyConfig.mSmoothSkinConfig.mClarity;
        }
    }
    
    public static void updateV4ItemIfNeedDownGrade(final BeautifyConfig beautifyConfig) {
        if (PluginManager.get(PrettifyPlugin.class).isBeautyDownGradeMode()) {
            Log.i("BeautifyConfigUpgrader", String.format("id:%d need down grade", beautifyConfig.mId));
            beautifyConfig.mSmoothSkinConfig.mBeautifyLips = 0.0f;
            beautifyConfig.mSmoothSkinConfig.mEyeBrighten = 0.0f;
            beautifyConfig.mSmoothSkinConfig.mTeethBrighten = 0.0f;
        }
    }
    
    /**
     * The first argument is the reference and the second is the target, changed in place. Work
     * happens only when the reference is non-null and the versions differ; a null reference logs
     * as not needing an upgrade.
     */
    public static void upgradeIfNeeded(final BeautifyConfig beautifyConfig, final BeautifyConfig beautifyConfig2) {
        if (beautifyConfig2 == null) {
            Log.e("BeautifyConfigUpgrader", "upgradeIfNeeded : config == null");
            return;
        }
        if (beautifyConfig != null && beautifyConfig.mVersion != beautifyConfig2.mVersion) {
            int mVersion = beautifyConfig2.mVersion;
            switch (mVersion) {
                default: {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("unknown version ");
                    sb.append(beautifyConfig2.mVersion);
                    DebugUtil.logError("BeautifyConfigUpgrader", sb.toString());
                    break;
                }
                // A version 0 target takes six skin values from the reference and then any missing
                // stereo/clarity, then adopts the reference version.
                case 0: {
                    Log.i("BeautifyConfigUpgrader", String.format("id:%d upgrade from v%d to v%d", beautifyConfig2.mId, beautifyConfig2.mVersion, beautifyConfig.mVersion));
                    beautifyConfig2.mSmoothSkinConfig.mTeethBrighten = beautifyConfig.mSmoothSkinConfig.mTeethBrighten;
                    beautifyConfig2.mSmoothSkinConfig.mEyeBrighten = beautifyConfig.mSmoothSkinConfig.mEyeBrighten;
                    beautifyConfig2.mSmoothSkinConfig.mEyeBag = beautifyConfig.mSmoothSkinConfig.mEyeBag;
                    beautifyConfig2.mSmoothSkinConfig.mWrinkle = beautifyConfig.mSmoothSkinConfig.mWrinkle;
                    beautifyConfig2.mSmoothSkinConfig.mBeautifyLips = beautifyConfig.mSmoothSkinConfig.mBeautifyLips;
                    beautifyConfig2.mSmoothSkinConfig.mNoseShadow = beautifyConfig.mSmoothSkinConfig.mNoseShadow;
                    updateStereoAndClarity(beautifyConfig, beautifyConfig2);
                    beautifyConfig2.mVersion = beautifyConfig.mVersion;
                    break;
                }
                // A version 1 target only fills missing stereo/clarity before adopting the
                // reference version.
                case 1: {
                    Log.i("BeautifyConfigUpgrader", String.format("id:%d upgrade from v%d to v%d", beautifyConfig2.mId, beautifyConfig2.mVersion, beautifyConfig.mVersion));
                    updateStereoAndClarity(beautifyConfig, beautifyConfig2);
                    beautifyConfig2.mVersion = beautifyConfig.mVersion;
                    break;
                }
            }
        }
        else {
            Log.i("BeautifyConfigUpgrader", String.format("id:%d don't need upgrade", beautifyConfig2.mId));
        }
    }
}
