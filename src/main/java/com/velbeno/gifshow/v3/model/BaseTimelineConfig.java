/*
 * Holds the settings a timeline is laid out with: thumbnail size, width per second of media,
 * minimum segment and total durations, and whether the selected track shows its duration.
 */
package com.velbeno.gifshow.v3.model;

import com.velbeno.gifshow.util.CommonUtil;

public class BaseTimelineConfig {
  public ThumbnailConfig mThumbnailConfig;
  public double mSegmentMinDuration;
  public double mMinTotalDuration;
  /**
   * Converted from 4 dp to pixels once, when the class is loaded.
   */
  public static final int TRACK_ITEM_MARGIN = CommonUtil.dip2px(4.0f);
  /**
   * Defaults to true; only setShowSelectedTrackDuration changes it here.
   */
  public boolean mShowSelectedTrackDuration = true;

  public BaseTimelineConfig(ThumbnailConfig thumbnailConfig, double segmentMinDuration ,double minTotalDuration) {
    mThumbnailConfig = thumbnailConfig;
    mSegmentMinDuration = segmentMinDuration;
    mMinTotalDuration = minTotalDuration;
  }

  public double getMinTotalDuration() {
    return mMinTotalDuration;
  }

  public double getSegmentMinDuration() {
    return mSegmentMinDuration;
  }

  public ThumbnailConfig getThumbnailConfig() {
    return mThumbnailConfig;
  }

  /**
   * Reads through mThumbnailConfig, so that field must be set or this throws NullPointerException.
   */
  public double getWidthPerSecond() {
    return mThumbnailConfig.mWidthPerSecond;
  }

  /**
   * Thumbnail pixel size plus the timeline scale that getWidthPerSecond forwards.
   */
  public static class ThumbnailConfig {
    public int mThumbnailWidth;
    public int mThumbnailHeight;
    public double mWidthPerSecond;

    public ThumbnailConfig(int width, int height, double widthPerSecond) {
      mThumbnailWidth = width;
      mThumbnailHeight = height;
      mWidthPerSecond = widthPerSecond;
    }

    @Override
    public String toString() {
      return "ThumbnailConfig{" +
              "mThumbnailWidth=" + mThumbnailWidth +
              ", mThumbnailHeight=" + mThumbnailHeight +
              ", mWidthPerSecond=" + mWidthPerSecond +
              '}';
    }
  }

  public void setShowSelectedTrackDuration(boolean showSelectedTrackDuration) {
    this.mShowSelectedTrackDuration = showSelectedTrackDuration;
  }

  public boolean showSelectedTrackDuration() {
    return this.mShowSelectedTrackDuration ;
  }

}
