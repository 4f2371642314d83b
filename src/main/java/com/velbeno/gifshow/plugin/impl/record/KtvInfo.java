package com.velbeno.gifshow.plugin.impl.record;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.camera.ktv.KtvMode;
import com.velbeno.gifshow.model.Lyrics;

/**
 * A karaoke recording as the editor and the upload see it: the song, the sung part and its lyrics,
 * the crop and offset chosen in the editor, the two volumes and voice effects, and the files it
 * made. Times are in milliseconds, volumes in percent.
 */
public class KtvInfo {
  public KtvMode mMode;
  public Music mMusic;
  public Lyrics mClipLyric;

  /** Where the sung part starts in the song, and how long it is. */
  public int mSingStart;
  public int mSingDuration;
  public int mMinEditCropDuration;
  public int mCropBegin;
  public int mCropEnd;

  public int mRecordDelay;
  public int mRealOffset;
  public int mDefaultOffset;
  public int mAdjustOffset;

  public int mRecordVolume;
  public int mAccompanyVolume;
  public boolean mHeadSetAlwaysOn;
  public float mBgVolumeRatio;
  public boolean mMultiPiece;
  public boolean mDenoise;
  public int mEffectId;
  public int mChangeId;

  public String mOutputAudioPath;
  public String mOutputCoverPath;
  public int mCoverCount;

  /** 2 for a song (audio over pictures), 1 for an MV (video), 0 when no mode is set. */
  public int getKaraokeType() {
    if (mMode == KtvMode.SONG) {
      return 2;
    }
    return mMode == KtvMode.MV ? 1 : 0;
  }

  public boolean isSongMode() {
    return getKaraokeType() == 2;
  }

  /** A song over fewer than two pictures, uploaded like a picture set. */
  public boolean isSinglePicSongMode() {
    return isSongMode() && mCoverCount < 2;
  }
}
