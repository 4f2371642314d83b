package com.velbeno.gifshow.v3.mixed.model;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.models.QMedia;

import java.io.Serializable;

/**
 * One picked video or picture of a mix, as the importer edits it and hands it to the editor (in
 * an intent, hence Serializable). Times are in seconds of the source: the clip runs from
 * mClipStart to mClipEnd and plays at mSpeed; mBaseOffsetIgnoreSpeed is where the track starts in
 * the whole mix. mType is the media's type (0 for a picture); mRotate is in degrees.
 */
public class MixVideoTrack implements Serializable {
  private static final long serialVersionUID = 1L;

  @NonNull
  public final QMedia mMedia;
  public int mIndex;
  public final double mFullDuration;
  public final int mOriginWidth;
  public final int mOriginHeight;
  public final int mType;
  public double mClipStart;
  public double mClipEnd;
  public double mSpeed = 1.0;
  public int mRotate;
  public double mBaseOffsetIgnoreSpeed;

  public MixVideoTrack(@NonNull QMedia media, int index, double fullDuration, int originWidth,
      int originHeight) {
    mMedia = media;
    mIndex = index;
    mFullDuration = fullDuration;
    mOriginWidth = originWidth;
    mOriginHeight = originHeight;
    mType = media.type;
    mClipEnd = fullDuration;
  }

  /** The clip's length in source seconds. */
  public double getDurationIgnoreSpeed() {
    return mClipEnd - mClipStart;
  }

  /** The clip's length as it plays, at mSpeed. */
  public double getDurationWithSpeed() {
    return getDurationIgnoreSpeed() / mSpeed;
  }

  public boolean isClipped() {
    return mClipStart > 0 || mClipEnd < mFullDuration;
  }

  public MixVideoTrack copy() {
    MixVideoTrack track =
        new MixVideoTrack(mMedia, mIndex, mFullDuration, mOriginWidth, mOriginHeight);
    track.mClipStart = mClipStart;
    track.mClipEnd = mClipEnd;
    track.mSpeed = mSpeed;
    track.mRotate = mRotate;
    track.mBaseOffsetIgnoreSpeed = mBaseOffsetIgnoreSpeed;
    return track;
  }

  @NonNull
  @Override
  public String toString() {
    return "MixVideoTrack mIndex=" + mIndex + " mMedia=" + mMedia.path + " clip=[" + mClipStart
        + ", " + mClipEnd + "] speed=" + mSpeed + " rotate=" + mRotate;
  }
}
