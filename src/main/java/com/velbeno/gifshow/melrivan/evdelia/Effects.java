/*
 * Holds one snapshot of the effects applied to the camera image. It has up to five optional parts
 * (magic, makeup, beautify, filter and body slimming), each null when absent, plus a
 * per-EffectType enable map. The nested classes are plain holders with public fields. The outer
 * class only answers whether any part is present, whether face detection is needed and whether a
 * type is enabled. ImageHelper.getEffects and setEffects pass whole instances, so one object
 * carries the full state between callers.
 */
package com.velbeno.gifshow.melrivan.evdelia;

import com.google.common.collect.Maps;
import com.kwai.video.westeros.models.BodySlimmingAdjustType;
import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.models.MakeupResource;
import com.kwai.video.westeros.models.PickingMediaResType;
import com.kwai.video.westeros.models.UserInfo;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import androidx.annotation.NonNull;

import com.google.common.base.MoreObjects;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Effects {
    public MagicEffect mMagicEffect;
    public MakeupEffect mMakeupEffect;
    public BeautifyEffect mBeautifyEffect;
    public FilterEffect mFilterEffect;
    public BodySlimmingEffect mBodySlimmingEffect;
    /**
     * Final, so the map object is never replaced, but its entries can be added or changed; a type
     * with no entry reads as disabled.
     */
    public final Map<EffectType, Boolean> mEffectEnableMap = new HashMap<>();

    /**
     * True when at least one of the five parts is non-null; with all five null, the set carries no
     * effect.
     */
    public boolean hasData() {
        return mMagicEffect != null || mBeautifyEffect != null
                || mMakeupEffect != null || mFilterEffect != null
                || mBodySlimmingEffect != null;
    }

    public boolean isEffectTypeEnable(@NonNull EffectType effectType) {
        Boolean enable = mEffectEnableMap.get(effectType);
        // A missing entry gives null, which maps to false. For example, an empty map returns false
        // for every type, and only an explicit TRUE entry returns true.
        return enable == null ? false : enable;
    }

    /**
     * Same check as hasData but without the filter part: a set holding only a FilterEffect returns
     * false here and true from hasData.
     */
    public boolean isNeedFaceDetect() {
        return mMagicEffect != null || mBeautifyEffect != null
                || mMakeupEffect != null || mBodySlimmingEffect != null;
    }

    /**
     * Labels each part but leaves out mEffectEnableMap. MakeupEffect and BodySlimmingEffect have
     * no toString of their own, so they print as Object's default class-name-at-hash text.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
        stringHelper.add("magic", mMagicEffect);
        stringHelper.add("filter", mFilterEffect);
        stringHelper.add("makeup", mMakeupEffect);
        stringHelper.add("beautify", mBeautifyEffect);
        stringHelper.add("bodySlimming", mBodySlimmingEffect);

        return stringHelper.toString();
    }

    /**
     * 特效 Effects
     */
    public static class MagicEffect {
        /**
         * Path and id are fixed at construction; every other field is mutable and starts at null,
         * false or 0.
         */
        public final String mMagicPath;                           // 特效路径
        public final int mMagicId;
        public Float mMagicEffectIntensity;
        public String mSwapFaceImagePath;             //替脸特效的原图路径
        public String mPickedFaceImagePath;          //替脸选中的URI
        public String mLocation;
        public String mInputText;
        public String mCustomStickerConfig;
        public UserInfo mUserInfo;
        public boolean mIsSelectImageMagic;
        public PickingMediaResType mPickingMediaResType;
        public boolean mIsEnableChangeFrameMode;
        public int mFrameModeWidth;
        public int mFrameModeHeight;
        public String mKmojiUserStyleJson;

        public MagicEffect(String magicPath, int magicId) {
            mMagicPath = magicPath;
            mMagicId = magicId;
        }

        @Override
        public String toString() {
            MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
            stringHelper.add("id", mMagicId);
            stringHelper.add("path", mMagicPath);
            stringHelper.add("intensity", mMagicEffectIntensity);
            stringHelper.add("swap", mSwapFaceImagePath);
            stringHelper.add("picked", mPickedFaceImagePath);
            // From mLocation on, values are added without labels, and mPickingMediaResType and
            // mKmojiUserStyleJson are left out of the text.
            stringHelper.addValue(mLocation);
            stringHelper.addValue(mInputText);
            stringHelper.addValue(mCustomStickerConfig);
            stringHelper.addValue(mUserInfo);
            stringHelper.addValue(mIsSelectImageMagic);
            stringHelper.addValue(mIsEnableChangeFrameMode);
            stringHelper.addValue(mFrameModeWidth);
            stringHelper.addValue(mFrameModeHeight);

            return stringHelper.toString();
        }
    }

    /**
     * 美型 Effects
     */
    public static class BodySlimmingEffect {
        /**
         * volatile makes a newly assigned map or flag visible to other threads; it does not cover
         * changes made inside the map.
         */
        public volatile Map<BodySlimmingAdjustType, Float> mConfigs = Maps.newHashMap();
        public volatile boolean mIsEnable;
    }

    /**
     * 美颜 Effects
     */
    public static class BeautifyEffect {
        /**
         * Both fields are final, so a changed config needs a new BeautifyEffect.
         */
        public final BeautifyConfig mBeautifyConfig;
        public final boolean mIsBeautyV4Upgrade;

        /**
         * The isBetterBeautyUpgrade argument is stored as mIsBeautyV4Upgrade.
         */
        public BeautifyEffect(BeautifyConfig beautifyConfig, boolean isBetterBeautyUpgrade) {
            mBeautifyConfig = beautifyConfig;
            mIsBeautyV4Upgrade = isBetterBeautyUpgrade;
        }

        @Override
        public String toString() {
            MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
            stringHelper.addValue(mBeautifyConfig);

            return stringHelper.toString();
        }
    }

    /**
     * 美妆 Effects
     */
    public static class MakeupEffect {
        public final List<MakeupResource> mMakeupResources;   //美妆资源
        public final boolean mMaleMakeupOn;               // 是否需要设置男性美妆

        public MakeupEffect(List<MakeupResource> makeupResources, boolean maleMakeupOn) {
            // The list reference is stored as given, so later changes to that list show through
            // mMakeupResources.
            mMakeupResources = makeupResources;
            mMaleMakeupOn = maleMakeupOn;
        }
    }

    /**
     * 滤镜 Effects
     */
    public static class FilterEffect {
        public final String mLookupPath;       // 滤镜资源路径
        public final int mType;
        public final int mDimension;
        public float mIntensity;
        public int mSourceType;

        /**
         * normalizedIntensity goes into the mutable mIntensity, which can change after
         * construction along with mSourceType, while path, type and dimension stay fixed.
         */
        public FilterEffect(String lookupPath, int type, int dimension, float normalizedIntensity,
                            int sourceType) {
            mLookupPath = lookupPath;
            mType = type;
            mDimension = dimension;
            mIntensity = normalizedIntensity;
            mSourceType = sourceType;
        }

        @Override
        public String toString() {
            MoreObjects.ToStringHelper stringHelper = MoreObjects.toStringHelper(this);
            stringHelper.add("lookupPath", mLookupPath);
            stringHelper.add("type", mType);
            stringHelper.add("sourceType", mSourceType);
            stringHelper.add("dimension", mDimension);
            stringHelper.add("intensity", mIntensity);

            return stringHelper.toString();
        }
    }

}
