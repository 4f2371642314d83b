/*
 * Maps each beauty slider in the prettify UI to one numeric field of a BeautifyConfig, plus the
 * seek bar range used to show it. Each constant stores a description key, a name string, an icon
 * and a start/end value, and overrides methods that read and write its own config field and report
 * which config group it touches. Callers turn a stored value into seek bar progress with
 * getProgressValue(config, max), and turn progress back into a value with getFilterValue(progress,
 * max) before calling setFilterValue. ITEM_BRIGHT_V2 overrides both conversions so that its
 * progress is signed. Its getter also writes config.mBrightItem.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public enum BeautyFilterItem {
  /**
   * Placeholder entry: it always reads 0, ignores writes and reports ITEM_RESET. getFromMaterialId
   * falls back to it for any id it does not recognise.
   */
  ITEM_RESET_DEFAULT("reset_to_default", R.string.use_preset, R.drawable.beauty_icon_default_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return 0;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {}

    @Override
    public int getConfigType() {
      return BeautyConfigType.ITEM_RESET;
    }
  },

  ITEM_BRIGHT("category_skin_color", R.string.filter_name_softglow, R.drawable.beauty_icon_bright_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mBright;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mBright = val;
      // Zeroing ruddy keeps only one skin tone active. ITEM_BRIGHT_V2's getter checks mRuddy
      // first, so a leftover ruddy value would hide the bright value written here.
      config.mSmoothSkinConfig.mRuddy = 0;
      // The tag depends on a runtime experiment flag. When the flag is off, the tag is set to an
      // empty string rather than left unchanged.
      config.mBrightItem = PostExperimentUtils.isEnableTannerForFace() ? "NEED_SET_RUDDY" : "";
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  /** Positive values brighten the skin, negative values apply ruddy. **/
  ITEM_BRIGHT_V2("category_skin_color", R.string.filter_name_softglow, R.drawable.beauty_icon_bright_v2, -100, 100) {
    // This getter also sets config.mBrightItem to match the field it reports. Ruddy wins when it
    // is positive: with mRuddy 30 and mBright 50 it returns -30 and sets the tag to "ruddy".
    @Override
    public float getFilterValue(BeautifyConfig config) {
      if (config.mSmoothSkinConfig.mRuddy > 0) {
        config.mBrightItem = "ruddy";
        return -config.mSmoothSkinConfig.mRuddy;
      } else {
        config.mBrightItem = "blonde";
        return config.mSmoothSkinConfig.mBright;
      }
    }

    // Scales the magnitude against the end of the range on the value's own side. Because
    // mSeekBarStartValue is -100, negative values give negative progress. With max 100, a value of
    // 50 gives 50 and a value of -50 gives round(100*50/-100) = -50.
    @Override
    public int getProgressValue(float filterValue, int max) {
      if (filterValue > 0) {
        return Math.round((max * Math.abs(filterValue)) / mSeekBarEndValue);
      } else {
        return Math.round((max * Math.abs(filterValue)) / mSeekBarStartValue);
      }
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      // Zero falls into the else branch: both fields end up 0 and the tag becomes "ruddy". The
      // getter later reports that state as 0 with the tag "blonde", because mRuddy is not above 0.
      if (val > 0) {
        config.mSmoothSkinConfig.mBright = val;
        config.mSmoothSkinConfig.mRuddy = 0;
        config.mBrightItem = "blonde";
      } else {
        config.mSmoothSkinConfig.mBright = 0;
        config.mSmoothSkinConfig.mRuddy = -val;
        config.mBrightItem = "ruddy";
      }
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }

    // Inverse of the signed getProgressValue above: the sign of the progress picks the end used.
    // With max 100, progress 50 gives 50 and progress -50 gives -100*50/100 = -50. The base
    // mapping would instead send progress 0 to -100.
    @Override
    public float getFilterValue(int progressValue, int maxScrollValue) {
      return progressValue > 0 ? (float) (mSeekBarEndValue * Math.abs(progressValue)) / maxScrollValue
              : (float) (mSeekBarStartValue * Math.abs(progressValue)) / maxScrollValue;
    }
  },

  ITEM_SOFTEN("category_smooth_skin", R.string.beauty_category_soften, R.drawable.beauty_icon_dermabrasion_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mSoften;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mSoften = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  /**
   * The end value is read from the experiment flag once, when the enum class is initialised. It is
   * 90 or 100, and a later change to the flag does not alter this item.
   */
  ITEM_THIN_FACE("category_thin_face", R.string.beauty_category_thin_face, R.drawable.beauty_icon_thin_face_v2, 0, getThinFaceBarEndValue()) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mThinFace;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mThinFace = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  /**
   * Two-sided items such as this one use the base linear mapping, so progress 0 means -100 and the
   * middle of the bar means 0. With max 100, progress 50 gives -100 + 200*50/100 = 0.
   */
  ITEM_JAW("category_jaw", R.string.beauty_category_chin, R.drawable.beauty_icon_jaw_v2, -100, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mJaw;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mJaw = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  ITEM_ENLARGE_EYE("category_enlarge_eye", R.string.beauty_category_big_eye, R.drawable.beauty_icon_enlarge_eye_v2, 0, 75) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mEnlargeEye;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mEnlargeEye = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  ITEM_BRIGHT_EYE("category_eye_brighten", R.string.beauty_category_eye_brighten, R.drawable.beauty_icon_eye_brighten_v2, 0, 60) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mEyeBrighten;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mEyeBrighten = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  ITEM_EYE_BAG("category_eye_bag", R.string.beauty_category_eye_bag, R.drawable.beauty_icon_eye_bag_remove_v2, 0, 80) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mEyeBag;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mEyeBag = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  ITEM_WRINKLE("category_wrinkle", R.string.beauty_category_wrinkle, R.drawable.beauty_icon_wrinkle_remove_v2, 0, 70) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mWrinkle;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mWrinkle = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  ITEM_THIN_CHEEKBONE("category_thin_cheekbone", R.string.beauty_category_thin_cheekbone, R.drawable.beauty_icon_thin_cheekbone_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mThinCheekbone;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mThinCheekbone = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  /**
   * The symmetric -75..75 range puts a value of 0 at half of max.
   */
  ITEM_MOUTH("category_mouth", R.string.beauty_category_mouth, R.drawable.beauty_icon_mouth_v2, -75, 75) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mMouth;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mMouth = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  ITEM_THIN_NOSE("category_thin_nose", R.string.beauty_category_thin_nose, R.drawable.beauty_icon_thin_nose_v2, 0, 150) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mThinNoseV5;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mThinNoseV5 = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  ITEM_TEETH_BRIGHTEN("category_teeth_brighten", R.string.beauty_category_teeth_brighten, R.drawable.beauty_icon_teeth_brighten_v2, 0, 75) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mTeethBrighten;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mTeethBrighten = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  ITEM_CLARITY("category_clarity", R.string.prettify_clarity_item_text, R.drawable.beauty_item_clarity_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mClarity;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mClarity = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  ITEM_STEREO("category_stereo", R.string.prettify_stereoscopic_item_text, R.drawable.beauty_item_stereo_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mSmoothSkinConfig.mStereo;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mSmoothSkinConfig.mStereo = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.SMOOTH_SKIN_CONFIG;
    }
  },

  /**
   * Shares its description, name and icon with ITEM_MOUTH but writes mMouthHeight over 0..100.
   * getFromMaterialId never returns this item.
   */
  ITEM_THICK_MOUTH("category_mouth", R.string.beauty_category_mouth, R.drawable.beauty_icon_mouth_v2, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mMouthHeight;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mMouthHeight = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },
  /**
   * No-op item with its own ITEM_NULL config type. Like ITEM_THICK_MOUTH, it cannot be reached
   * through getFromMaterialId.
   */
  ITEM_NULL("select_null", R.string.none, R.drawable.prettify_common_icon_none_beauty_120, 0, 100) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return 0;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.ITEM_NULL;
    }
  },
  /**
   * The 0..90 range keeps this slider below the 100 that most other items allow.
   */
  ITEM_NEW_NARROW_FACE("category_narrow_face", R.string.beauty_category_narrow_face, R.drawable.beauty_icon_small_face, 0, 90) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mNewNarrowFace;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mNewNarrowFace = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },

  ITEM_HAIR_LINE("category_hair_line", R.string.beauty_category_hire_line, R.drawable.beauty_icon_hairline, -75, 75) {
    @Override
    public float getFilterValue(BeautifyConfig config) {
      return config.mDeformConfig.mHairline;
    }

    @Override
    public void setFilterValue(BeautifyConfig config, float val) {
      config.mDeformConfig.mHairline = val;
    }

    @Override
    public int getConfigType() {
      return BeautyConfigType.DEFORM_CONFIG;
    }
  },
  ;

  /**
   * Set only by the constructor, though the fields are public and not final.
   */
  public int mNameRes;
  public int mIcon;
  public String mDescription;

  /**
   * Range ends in filter-value units. All progress conversions scale between these two ends.
   */
  public int mSeekBarStartValue;
  public int mSeekBarEndValue;

  /**
   * The cast to int keeps only the low 32 bits of the id. Ids not listed, such as 5 to 9, return
   * ITEM_RESET_DEFAULT. The v2 flag only matters for id 0.
   */
  public static BeautyFilterItem getFromMaterialId(long materialId, boolean v2) {
    switch ((int) materialId) {
      case 0:
        return v2 ? ITEM_BRIGHT_V2 : ITEM_BRIGHT;
      case 1:
        return ITEM_SOFTEN;
      case 2:
        return ITEM_THIN_FACE;
      case 3:
        return ITEM_JAW;
      case 4:
        return ITEM_ENLARGE_EYE;
      case 12:
        return ITEM_BRIGHT_EYE;
      case 11:
        return ITEM_EYE_BAG;
      case 10:
        return ITEM_WRINKLE;
      case 18:
        return ITEM_THIN_CHEEKBONE;
      case 17:
        return ITEM_MOUTH;
      case 16:
        return ITEM_THIN_NOSE;
      case 13:
        return ITEM_TEETH_BRIGHTEN;
      case 29:
        return ITEM_CLARITY;
      case 30:
        return ITEM_STEREO;
      case 31:
        return ITEM_NEW_NARROW_FACE;
      case 32:
        return ITEM_HAIR_LINE;
      default:
        return ITEM_RESET_DEFAULT;
    }
  }

  public abstract float getFilterValue(BeautifyConfig config);

  public abstract void setFilterValue(BeautifyConfig config, float val);

  abstract public int getConfigType();

  /**
   * Linear map: start + (end - start) * progress / max. The product is worked out in int before
   * the cast, and the division is done in float. With ITEM_THIN_NOSE (0..150), progress 40 of 100
   * gives 60. A max of 0 gives infinity or NaN rather than throwing.
   */
  public float getFilterValue(int progressValue, int maxScrollValue) {
    return mSeekBarStartValue
        + (float) ((mSeekBarEndValue - mSeekBarStartValue) * progressValue) / maxScrollValue;
  }

  /**
   * Inverse of the base getFilterValue, rounded to the nearest int. With ITEM_THIN_NOSE, a value
   * of 60 and max 100 give round(100*60/150) = 40. Values outside the range produce progress
   * outside 0..max, and nothing here clamps them.
   */
  public int getProgressValue(float filterValue, int max) {
    return Math.round(max * (filterValue - mSeekBarStartValue)
        / (mSeekBarEndValue - mSeekBarStartValue));
  }

  /**
   * Each constant passes its range ends here. A constant whose start equals its end would make
   * getProgressValue divide by zero.
   */
  BeautyFilterItem(String description, int nameRes, int icon, int seekBarStartValue, int seekBarEndValue) {
    mDescription = description;
    mNameRes = nameRes;
    mIcon = icon;
    mSeekBarStartValue = seekBarStartValue;
    mSeekBarEndValue = seekBarEndValue;
  }

  /**
   * A null config yields 0 progress. This method reads through the item's own getter, so for
   * ITEM_BRIGHT_V2 the call also updates mBrightItem. It then dispatches to the possibly
   * overridden float-based conversion.
   */
  public final int getProgressValue(BeautifyConfig config, int maxScrollValue) {
    if (config == null) {
      return 0;
    }
    float filterValue = getFilterValue(config);
    return getProgressValue(filterValue, maxScrollValue);
  }

  /**
   * Static so that it can be called in ITEM_THIN_FACE's constructor arguments during class
   * initialisation.
   */
  public static int getThinFaceBarEndValue() {
    if (PostExperimentUtils.enableNewThinFaceBarEndValue()) {
      return 90;
    }
    return 100;
  }

  /**
   * Source-only int constants that are stripped after compilation. No item here returns
   * UNKNOWN_CONFIG. ITEM_RESET and ITEM_NULL mark the two placeholder entries that touch no config
   * field.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface BeautyConfigType {
    int UNKNOWN_CONFIG = 0;
    int SMOOTH_SKIN_CONFIG = 1;
    int DEFORM_CONFIG = 2;
    int ITEM_RESET = 3;
    int ITEM_NULL = 4;
  }
}
