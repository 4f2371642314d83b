/*
 * Shared, lazily created holder of KTV edit parameters: volumes, denoise, effect and change ids,
 * voice offset and crop bounds. It keeps a current set, which the setters change, and a last set
 * that acts as a checkpoint. set() loads a KtvInfo into both sets, save() commits current into
 * last, and restore() reverts current to last. updateKtvInfo writes the current set back into a
 * KtvInfo, while initKtvInfo fills a KtvInfo with defaults. The default offset is read from
 * AppPreferences on every call.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import com.velbeno.gifshow.plugin.impl.record.KtvInfo;

import app.preferences.AppPreferences;

public class KtvEditParamsHolder {
  public static KtvEditParamsHolder sInstance;
  /**
   * Creates the instance on the first call and returns the same object afterwards, unless
   * something assigns sInstance directly.
   */
  public static KtvEditParamsHolder get() {
    if (sInstance == null) {
      sInstance = new KtvEditParamsHolder();
    }
    return sInstance;
  }

  public static final int DEFAULT_RECORD_VOLUME_PERCENT_HEADSET_ON = 70;
  public static final int DEFAULT_RECORD_VOLUME_PERCENT_HEADSET_OFF = 70;
  public static final int DEFAULT_ACCOMPANY_VOLUME_PERCENT_HEADSET_ON = 70;
  public static final int DEFAULT_ACCOMPANY_VOLUME_PERCENT_HEADSET_OFF = 0;
  public static final boolean DEFAULT_ENABLE_DENOISE = false;

  public int mCurrentRecordVolumePercent = DEFAULT_RECORD_VOLUME_PERCENT_HEADSET_ON;
  public int mCurrentAccompanyVolumePercent = DEFAULT_ACCOMPANY_VOLUME_PERCENT_HEADSET_ON;
  public boolean mCurrentDenoise = DEFAULT_ENABLE_DENOISE;
  public int mCurrentEffectId = 0;
  public int mCurrentChangeId = 0;
  /**
   * Read from AppPreferences when the instance is built.
   */
  public int mCurrentOffset = getDefaultOffset();
  public int mCurrentCropBegin = 0;
  public int mCurrentCropEnd = 0;

  /**
   * Field initializers run in textual order, so each of these copies the current value assigned
   * just above.
   */
  public int mLastRecordVolumePercent = mCurrentRecordVolumePercent;
  public int mLastAccompanyVolumePercent = mCurrentAccompanyVolumePercent;
  public boolean mLastDenoise = mCurrentDenoise;
  public int mLastEffectId = mCurrentEffectId;
  public int mLastChangeId = mCurrentChangeId;
  public int mLastOffset = mCurrentOffset;
  public int mLastCropBegin = mCurrentCropBegin;
  public int mLastCropEnd = mCurrentCropEnd;
  public static final int MAX_AUDIO_TRACK_STEP = 15;
  public static final int AUDIO_TRACK_OFFSET_RANGE = 750;

  /**
   * Loads the KtvInfo into both sets, so a restore right after this returns to the loaded values.
   */
  public void set(KtvInfo ktvInfo) {
    mCurrentRecordVolumePercent = ktvInfo.mRecordVolume;
    mCurrentAccompanyVolumePercent = ktvInfo.mAccompanyVolume;
    mCurrentDenoise = ktvInfo.mDenoise;
    mCurrentEffectId = ktvInfo.mEffectId;
    mCurrentChangeId = ktvInfo.mChangeId;
    mCurrentOffset = ktvInfo.mRealOffset;
    mCurrentCropBegin = ktvInfo.mCropBegin;
    mCurrentCropEnd = ktvInfo.mCropEnd;

    mLastRecordVolumePercent = mCurrentRecordVolumePercent;
    mLastAccompanyVolumePercent = mCurrentAccompanyVolumePercent;
    mLastDenoise = mCurrentDenoise;
    mLastEffectId = mCurrentEffectId;
    mLastChangeId = mCurrentChangeId;
    mLastOffset = mCurrentOffset;
    mLastCropBegin = mCurrentCropBegin;
    mLastCropEnd = mCurrentCropEnd;
  }

  public void initKtvInfo(KtvInfo ktvInfo) {
    ktvInfo.mRecordVolume = getDefaultRecordVolumePercent(ktvInfo);
    ktvInfo.mAccompanyVolume = getDefaultAccompanyVolumePercent(ktvInfo);
    ktvInfo.mDenoise = DEFAULT_ENABLE_DENOISE;
    ktvInfo.mChangeId = 0;
    // Real offset is the default offset minus the record delay; for example, default 200 and delay
    // 50 give 150.
    ktvInfo.mRealOffset = getDefaultOffset() - ktvInfo.mRecordDelay;
    ktvInfo.mCropBegin = 0;
    // The crop covers the whole sung duration, so getCropRange equals mSingDuration.
    ktvInfo.mCropEnd = ktvInfo.mSingDuration;
  }

  public void updateKtvInfo(KtvInfo ktvInfo) {
    ktvInfo.mRecordVolume = mCurrentRecordVolumePercent;
    ktvInfo.mAccompanyVolume = mCurrentAccompanyVolumePercent;
    ktvInfo.mEffectId = mCurrentEffectId;
    ktvInfo.mChangeId = mCurrentChangeId;
    ktvInfo.mRealOffset = mCurrentOffset;
    ktvInfo.mDenoise = mCurrentDenoise;
    ktvInfo.mDefaultOffset = getDefaultOffset();
    // Inverse of the real-offset formula: real 150, delay 50 and default 200 give 0, meaning no
    // adjustment from the default.
    ktvInfo.mAdjustOffset = ktvInfo.mRealOffset + ktvInfo.mRecordDelay - getDefaultOffset();
    ktvInfo.mCropBegin = mCurrentCropBegin;
    ktvInfo.mCropEnd = mCurrentCropEnd;
  }

  public static int getDefaultRecordVolumePercent(KtvInfo ktvInfo) {
    return ktvInfo.mHeadSetAlwaysOn ? DEFAULT_RECORD_VOLUME_PERCENT_HEADSET_ON
        : DEFAULT_RECORD_VOLUME_PERCENT_HEADSET_OFF;
  }

  /**
   * Headset-on takes priority over multi-piece; when neither applies the result is 0.
   */
  public static int getDefaultAccompanyVolumePercent(KtvInfo ktvInfo) {
    if (ktvInfo.mHeadSetAlwaysOn) {
      // The ratio is scaled to a percent and truncated; for example, 0.5 gives 50.
      return (int) (ktvInfo.mBgVolumeRatio * 100f);
    } else if (ktvInfo.mMultiPiece) {
      return AppPreferences.getKtvAccompanyVolumeForMultiPiece();
    }
    return DEFAULT_ACCOMPANY_VOLUME_PERCENT_HEADSET_OFF;
  }

  public static int getDefaultOffset() {
    return AppPreferences.getKtvVoiceOffset();
  }

  public int getRecordVolume() {
    return mCurrentRecordVolumePercent;
  }
  public int getAccompanyVolume() {
    return mCurrentAccompanyVolumePercent;
  }
  public boolean isDenoise() {
    return mCurrentDenoise;
  }
  public int getEffectId() {
    return mCurrentEffectId;
  }
  public int getChangeId() {
    return mCurrentChangeId;
  }
  public int getOffset() {
    return mCurrentOffset;
  }
  public int getCropBegin() {
    return mCurrentCropBegin;
  }
  public int getCropEnd() {
    return mCurrentCropEnd;
  }
  /**
   * For example, begin 1000 and end 6000 give 5000 ms; neither setter clamps its bound.
   */
  public int getCropRange() {
    return mCurrentCropEnd - mCurrentCropBegin;
  }

  public void setRecordVolume(int recordVolume) {
    mCurrentRecordVolumePercent = recordVolume;
  }
  public void setAccompanyVolume(int accompanyVolume) {
    mCurrentAccompanyVolumePercent = accompanyVolume;
  }
  public void setDenoise(boolean denoise) {
    mCurrentDenoise = denoise;
  }
  public void setEffectId(int effectId) {
    mCurrentEffectId = effectId;
  }
  public void setChangeId(int changeId) {
    mCurrentChangeId = changeId;
  }
  public void setOffset(int offset) {
    mCurrentOffset = offset;
  }
  public void setCropBegin(int cropBegin) {
    mCurrentCropBegin = cropBegin;
  }
  public void setCropEnd(int cropEnd) {
    mCurrentCropEnd = cropEnd;
  }

  /**
   * Makes the current values the checkpoint that restore returns to.
   */
  public void save() {
    mLastRecordVolumePercent = mCurrentRecordVolumePercent;
    mLastAccompanyVolumePercent = mCurrentAccompanyVolumePercent;
    mLastDenoise = mCurrentDenoise;
    mLastEffectId = mCurrentEffectId;
    mLastChangeId = mCurrentChangeId;
    mLastOffset = mCurrentOffset;
    mLastCropBegin = mCurrentCropBegin;
    mLastCropEnd = mCurrentCropEnd;
  }

  /**
   * Discards every change made since the last set or save.
   */
  public void restore() {
    mCurrentRecordVolumePercent = mLastRecordVolumePercent;
    mCurrentAccompanyVolumePercent = mLastAccompanyVolumePercent;
    mCurrentDenoise = mLastDenoise;
    mCurrentEffectId = mLastEffectId;
    mCurrentChangeId = mLastChangeId;
    mCurrentOffset = mLastOffset;
    mCurrentCropBegin = mLastCropBegin;
    mCurrentCropEnd = mLastCropEnd;
  }
}
