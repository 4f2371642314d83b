/*
 * Produces a copy of a BeautifyConfig in which each slider value is replaced by its BeautifyLogger
 * progress times 100, rounded. The copy then zeroes either bright or ruddy, depending on
 * mBrightItem, and zeroes stereo and clarity when they are disabled. Companion setters record
 * which of bright or ruddy applies and whether clarity/stereo is enabled.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

public final class BeautifyConfigV4Converter {
    public static final int PROGRESS_MAX_VALUE = 100;
    public static final String TAG = "BeautifyConfigV4Converter";
    
    public static BeautifyConfig convertForPhotoMeta(final BeautifyConfig beautifyConfig) {
        if (beautifyConfig == null) {
            Log.i("BeautifyConfigV4Converter", "convertForPhotoMeta BeautifyConfig is null");
            return beautifyConfig;
        }
        // Values are read from the original and written to the clone, leaving the input unchanged.
        final BeautifyConfig beautifyConfig2 = beautifyConfig.clone();
        beautifyConfig2.mSmoothSkinConfig.mBright = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_BRIGHT);
        beautifyConfig2.mSmoothSkinConfig.mSoften = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_SOFTEN);
        beautifyConfig2.mSmoothSkinConfig.mClarity = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_CLARITY);
        beautifyConfig2.mSmoothSkinConfig.mStereo = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_STEREO);
        beautifyConfig2.mDeformConfig.mThinFace = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_THIN_FACE);
        beautifyConfig2.mDeformConfig.mJaw = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_JAW);
        beautifyConfig2.mDeformConfig.mEnlargeEye = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_ENLARGE_EYE);
        beautifyConfig2.mSmoothSkinConfig.mEyeBrighten = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_BRIGHT_EYE);
        beautifyConfig2.mSmoothSkinConfig.mEyeBag = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_EYE_BAG);
        beautifyConfig2.mSmoothSkinConfig.mWrinkle = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_WRINKLE);
        beautifyConfig2.mDeformConfig.mThinCheekbone = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_THIN_CHEEKBONE);
        beautifyConfig2.mDeformConfig.mMouth = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_MOUTH);
        beautifyConfig2.mDeformConfig.mThinNoseV5 = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_THIN_NOSE);
        beautifyConfig2.mSmoothSkinConfig.mTeethBrighten = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_TEETH_BRIGHTEN);
        beautifyConfig2.mDeformConfig.mNewNarrowFace = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_NEW_NARROW_FACE);
        beautifyConfig2.mDeformConfig.mHairline = getProgressBarValue(beautifyConfig, BeautyFilterItem.ITEM_HAIR_LINE);
        // "ruddy" zeroes bright. "NEED_SET_RUDDY" keeps both values and clears the marker. Any
        // other value, such as "blonde", zeroes ruddy.
        switch (beautifyConfig2.mBrightItem) {
            case "ruddy": {
                beautifyConfig2.mSmoothSkinConfig.mBright = 0.0f;
                break;
            }
            case "NEED_SET_RUDDY": {
                beautifyConfig2.mBrightItem = "";
                break;
            }
            default: {
                beautifyConfig2.mSmoothSkinConfig.mRuddy = 0.0f;
                break;
            }
        }
        if (!beautifyConfig2.mEnableClarityAndStereo) {
            beautifyConfig2.mSmoothSkinConfig.mStereo = 0.0f;
            beautifyConfig2.mSmoothSkinConfig.mClarity = 0.0f;
        }
        return beautifyConfig2;
    }
    
    public static float getProgressBarValue(final BeautifyConfig beautifyConfig, @NonNull final BeautyFilterItem beautyFilterItem) {
        // Example: a progress of 0.456 becomes 45.6, which rounds to 46.
        return (float)Math.round(BeautifyLogger.getProgressValue(beautifyConfig, beautyFilterItem) * 100.0f);
    }
    
    /**
     * A ruddy value above 0 marks "ruddy", otherwise "blonde", so convertForPhotoMeta later keeps
     * only the matching value.
     */
    public static void setBeautifyConfigExtraData(final BeautifyConfig beautifyConfig) {
        if (beautifyConfig == null) {
            return;
        }
        if (beautifyConfig.mSmoothSkinConfig.mRuddy > 0.0f) {
            beautifyConfig.mBrightItem = "ruddy";
            return;
        }
        beautifyConfig.mBrightItem = "blonde";
    }
    
    /**
     * A null config is ignored; otherwise the flag is simply set to b.
     */
    public static void setEnableClarityAndStereo(final BeautifyConfig beautifyConfig, final boolean b) {
        if (beautifyConfig == null) {
            return;
        }
        if (b) {
            beautifyConfig.mEnableClarityAndStereo = true;
            return;
        }
        beautifyConfig.mEnableClarityAndStereo = false;
    }
}
