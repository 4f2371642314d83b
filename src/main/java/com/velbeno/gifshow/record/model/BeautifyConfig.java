/*
 * Holds one beauty preset: an id, a version, a bright item string, and two nested groups of float
 * strengths, one for face deformation and one for skin smoothing, with JSON keys set by
 * SerializedName. copy and clone replace the nested groups with clones of the source's, so the two
 * configs do not share them. equals compares a chosen subset of values within a tolerance, and
 * isEfficacious reports whether any nested strength counts as set.
 */
package com.velbeno.gifshow.record.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BeautifyConfig implements Serializable, Cloneable {
    public static final String BEAUTIFY_USE_BLONDE = "blonde";
    public static final String BEAUTIFY_USE_RUDDY = "ruddy";
    public static final String FORBID_USE_RUDDY = "";
    public static final String NEED_SET_RUDDY = "NEED_SET_RUDDY";
    /**
     * Equal to the default of mId, so a freshly built config carries this id.
     */
    public static final int ORIGIN_ID = -1;
    public static final int RECOMMEND_ID = 3;
    public static final long serialVersionUID = 1;
    @SerializedName("bright_item")
    public String mBrightItem = "";
    /**
     * Both nested groups are created along with the object, so equals, copy, clone and
     * isEfficacious dereference them without null checks; they rely on nothing assigning null
     * later.
     */
    @SerializedName("faceDeform")
    public DeformConfig mDeformConfig = new DeformConfig();
    @SerializedName("id")
    public int mId = -1;
    @SerializedName("smoothSkin")
    public SmoothSkinConfig mSmoothSkinConfig = new SmoothSkinConfig();
    /**
     * Transient, so Java serialization and Gson's default exclusion both leave it out, and it is
     * false after deserialization. It decides whether equals also compares clarity and stereo.
     */
    public transient boolean mEnableClarityAndStereo;
    @SerializedName("version")
    public int mVersion = 1;

    /**
     * Two values count as equal when they differ by less than 0.01, so 0.50 and 0.505 match but
     * 0.50 and 0.52 do not; a NaN on either side never matches.
     */
    private boolean isEqualItemValue(float a, float b) {
        return Math.abs(a - b) < 0.01f;
    }

    /**
     * Copies only mVersion and clones of the two nested groups; mId, mBrightItem and
     * mEnableClarityAndStereo keep this object's values. srcConfig and its nested groups must be
     * non-null.
     */
    public void copy(BeautifyConfig srcConfig) {
        this.mVersion = srcConfig.mVersion;
        this.mDeformConfig = srcConfig.mDeformConfig.clone();
        this.mSmoothSkinConfig = srcConfig.mSmoothSkinConfig.clone();
    }

    /**
     * Compares through isEqualItemValue and stops at the first mismatch. Anything that is not a
     * BeautifyConfig, null included, falls to Object.equals and is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BeautifyConfig)) {
            return super.equals(obj);
        }
        BeautifyConfig config = (BeautifyConfig) obj;
        // Brightness, ruddy and softening are compared in every case.
        if (!isEqualItemValue(this.mSmoothSkinConfig.mBright, config.mSmoothSkinConfig.mBright) || !isEqualItemValue(this.mSmoothSkinConfig.mRuddy, config.mSmoothSkinConfig.mRuddy) || !isEqualItemValue(this.mSmoothSkinConfig.mSoften, config.mSmoothSkinConfig.mSoften)) {
            return false;
        }
        // Clarity and stereo count only when this object's flag is set; the other object's flag is
        // not read, so a.equals(b) and b.equals(a) can differ when the two flags differ.
        if (this.mEnableClarityAndStereo && (!isEqualItemValue(this.mSmoothSkinConfig.mClarity, config.mSmoothSkinConfig.mClarity) || !isEqualItemValue(this.mSmoothSkinConfig.mStereo, config.mSmoothSkinConfig.mStereo))) {
            return false;
        }
        // This last check covers twelve values; every other nested value, plus mId, mVersion and
        // mBrightItem, is ignored, so configs that differ only there compare equal.
        if (!(isEqualItemValue(this.mDeformConfig.mThinFace, config.mDeformConfig.mThinFace) && isEqualItemValue(this.mDeformConfig.mEnlargeEye, config.mDeformConfig.mEnlargeEye) && isEqualItemValue(this.mSmoothSkinConfig.mTeethBrighten, config.mSmoothSkinConfig.mTeethBrighten) && isEqualItemValue(this.mSmoothSkinConfig.mEyeBrighten, config.mSmoothSkinConfig.mEyeBrighten) && isEqualItemValue(this.mSmoothSkinConfig.mEyeBag, config.mSmoothSkinConfig.mEyeBag) && isEqualItemValue(this.mSmoothSkinConfig.mWrinkle, config.mSmoothSkinConfig.mWrinkle) && isEqualItemValue(this.mDeformConfig.mJaw, config.mDeformConfig.mJaw) && isEqualItemValue(this.mDeformConfig.mMouth, config.mDeformConfig.mMouth) && isEqualItemValue(this.mDeformConfig.mThinCheekbone, config.mDeformConfig.mThinCheekbone) && isEqualItemValue(this.mDeformConfig.mThinNoseV5, config.mDeformConfig.mThinNoseV5) && isEqualItemValue(this.mDeformConfig.mNewNarrowFace, config.mDeformConfig.mNewNarrowFace) && isEqualItemValue(this.mDeformConfig.mHairline, config.mDeformConfig.mHairline))) {
            return false;
        }
        return true;
    }

    /**
     * True when either nested group has any value that Float.compare does not find equal to 0.0f.
     */
    public boolean isEfficacious() {
        return this.mSmoothSkinConfig.isEfficacious() || this.mDeformConfig.isEfficacious();
    }

    /**
     * super.clone gives a field-by-field copy; the nested groups are then swapped for their own
     * clones, so the copy can be changed without touching this one. The null return is reached
     * only if super.clone throws, which implementing Cloneable prevents.
     */
    @Override
    public BeautifyConfig clone() {
        try {
            BeautifyConfig cloneSmoothSkinLevelConfig = (BeautifyConfig) super.clone();
            cloneSmoothSkinLevelConfig.mId = this.mId;
            cloneSmoothSkinLevelConfig.mDeformConfig = this.mDeformConfig.clone();
            cloneSmoothSkinLevelConfig.mSmoothSkinConfig = this.mSmoothSkinConfig.clone();
            cloneSmoothSkinLevelConfig.mVersion = this.mVersion;
            return cloneSmoothSkinLevelConfig;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Twenty-four face-shape strengths, all defaulting to 0; the TypeAdapter for this class in the
     * same package reads and writes the same keys.
     */
    public static class DeformConfig implements Serializable, Cloneable {
        public static final long serialVersionUID = 1;
        @SerializedName("canthus")
        public float mCanthus;
        @SerializedName("cutFace")
        public float mCutFace;
        @SerializedName("enlargeEye")
        public float mEnlargeEye;
        @SerializedName("eyeDistance")
        public float mEyeDistance;
        @SerializedName("eyeHeight")
        public float mEyeHeight;
        @SerializedName("eyeWidth")
        public float mEyeWidth;
        @SerializedName("foreHead")
        public float mForeHead;
        @SerializedName("hairline")
        public float mHairline;
        @SerializedName("jaw")
        public float mJaw;
        @SerializedName("longNose")
        public float mLongNose;
        @SerializedName("lowerJawbone")
        public float mLowerJawbone;
        @SerializedName("mouth")
        public float mMouth;
        @SerializedName("mouthHeight")
        public float mMouthHeight;
        @SerializedName("mouthWidth")
        public float mMouthWidth;
        @SerializedName("narrowFace")
        public float mNarrowFace;
        @SerializedName("newNarrowFace")
        public float mNewNarrowFace;
        @SerializedName("philtrum")
        public float mPhiltrum;
        @SerializedName("shortFace")
        public float mShortFace;
        @SerializedName("thinCheekbone")
        public float mThinCheekbone;
        @SerializedName("thinFace")
        public float mThinFace;
        @SerializedName("thinLowerJaw")
        public float mThinLowerJaw;
        @SerializedName("thinNose")
        public float mThinNose;
        @SerializedName("thinNoseV5")
        public float mThinNoseV5;
        @SerializedName("tinyFace")
        public float mTinyFace;

        /**
         * False only when all 24 values equal 0.0f by Float.compare; -0.0f and NaN both compare as
         * different from 0.0f, so either one makes this return true.
         */
        public boolean isEfficacious() {
            if (Float.compare(this.mEnlargeEye, 0.0f) == 0 && Float.compare(this.mJaw, 0.0f) == 0 && Float.compare(this.mCanthus, 0.0f) == 0 && Float.compare(this.mLongNose, 0.0f) == 0 && Float.compare(this.mThinNose, 0.0f) == 0 && Float.compare(this.mThinNoseV5, 0.0f) == 0 && Float.compare(this.mTinyFace, 0.0f) == 0 && Float.compare(this.mThinFace, 0.0f) == 0 && Float.compare(this.mEyeDistance, 0.0f) == 0 && Float.compare(this.mCutFace, 0.0f) == 0 && Float.compare(this.mForeHead, 0.0f) == 0 && Float.compare(this.mShortFace, 0.0f) == 0 && Float.compare(this.mNarrowFace, 0.0f) == 0 && Float.compare(this.mThinLowerJaw, 0.0f) == 0 && Float.compare(this.mLowerJawbone, 0.0f) == 0 && Float.compare(this.mThinCheekbone, 0.0f) == 0 && Float.compare(this.mPhiltrum, 0.0f) == 0 && Float.compare(this.mEyeWidth, 0.0f) == 0 && Float.compare(this.mEyeHeight, 0.0f) == 0 && Float.compare(this.mMouth, 0.0f) == 0 && Float.compare(this.mMouthWidth, 0.0f) == 0 && Float.compare(this.mMouthHeight, 0.0f) == 0 && Float.compare(this.mNewNarrowFace, 0.0f) == 0 && Float.compare(this.mHairline, 0.0f) == 0) {
                return false;
            }
            return true;
        }

        /**
         * A plain super.clone is a full copy here because every instance field is a primitive
         * float.
         */
        @Override
        public DeformConfig clone() {
            try {
                return (DeformConfig) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }
    }

    /**
     * Eleven skin-treatment strengths, all defaulting to 0.
     */
    public static class SmoothSkinConfig implements Serializable, Cloneable {
        public static final long serialVersionUID = 1;
        @SerializedName("beautifyLips")
        public float mBeautifyLips;
        @SerializedName("bright")
        public float mBright;
        @SerializedName("clarity")
        public float mClarity;
        @SerializedName("eyeBag")
        public float mEyeBag;
        @SerializedName("eyeBrighten")
        public float mEyeBrighten;
        @SerializedName("noseShadow")
        public float mNoseShadow;
        @SerializedName("ruddy")
        public float mRuddy;
        /**
         * Serialized under the key beauty, not soften.
         */
        @SerializedName("beauty")
        public float mSoften;
        @SerializedName("stereo")
        public float mStereo;
        @SerializedName("teethBrighten")
        public float mTeethBrighten;
        @SerializedName("wrinkle")
        public float mWrinkle;

        /**
         * Checks ten of the eleven values; mRuddy is not among them, so a group whose only nonzero
         * value is ruddy returns false.
         */
        public boolean isEfficacious() {
            if (Float.compare(this.mBright, 0.0f) == 0 && Float.compare(this.mSoften, 0.0f) == 0 && Float.compare(this.mTeethBrighten, 0.0f) == 0 && Float.compare(this.mEyeBrighten, 0.0f) == 0 && Float.compare(this.mEyeBag, 0.0f) == 0 && Float.compare(this.mWrinkle, 0.0f) == 0 && Float.compare(this.mStereo, 0.0f) == 0 && Float.compare(this.mClarity, 0.0f) == 0 && Float.compare(this.mBeautifyLips, 0.0f) == 0 && Float.compare(this.mNoseShadow, 0.0f) == 0) {
                return false;
            }
            return true;
        }

        @Override
        public SmoothSkinConfig clone() {
            try {
                return (SmoothSkinConfig) super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }
    }
}
