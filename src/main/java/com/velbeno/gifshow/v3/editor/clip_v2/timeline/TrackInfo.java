/*
 * Fixed snapshot of one segment's trim state, read while a handle is dragged. It holds the current
 * start and end, the range each end may move in, the pixels-per-second scale, the playback speed
 * and the toast code to use at each limit. Callers read it through getters, turn finger distance
 * into time with width2Time, and get the per-tick auto-scroll distance from getAutoScrollDx. The
 * toast codes are plain ints; LimitToastType has source retention, so it only marks where these
 * codes are expected and nothing of it is kept at run time.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.timeline;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class TrackInfo {

  /**
   * 当超过最大时间范围提示类型
   */
  public static final int MAX_LIMIT_DURATION_TOAST = 1;

  /**
   * 当低于最小时间范围提示类型
   */
  public static final int TOTAL_MIN_LIMIT_DURATION_TOAST = 3;

  /**
   * 当低于单个片段最小时长提示类型
   */
  public static final int SEGMENT_MIN_LIMIT_DURATION_TOAST = 4;

  /**
   * 不需要提示
   */
  public static final int NO_TOAST = 5;

  /**
   * The drag code adds on-screen time divided by mSpeed to these values, and the min/max pairs
   * bound where each end may land.
   */
  public final double mCurrentStart;
  public final double mCurrentEnd;
  public final double mMinClipStart;
  public final double mMaxClipStart;
  public final double mMinClipEnd;
  public final double mMaxClipEnd;
  /**
   * 每秒对应的 px 数
   */
  public final double mWidthPerSecond;

  public final int mStartMaxLimitToastType;
  public final int mEndMaxLimitToastType;

  public final int mMinLimitToastType;

  /**
   * HandlerView divides on-screen time by this to get clip time and multiplies clip deltas by it
   * before reporting, so a zero speed would give infinite or NaN values.
   */
  public final double mSpeed;

  public TrackInfo(double currentStart, double currentEnd, double minClipStart, double maxClipStart, double minClipEnd,
                   double maxClipEnd, double widthPerSecond, int startMaxLimitToastType, int endLimitToastType, int minLimitToastType, double speed) {
    mCurrentStart = currentStart;
    mCurrentEnd = currentEnd;
    mMinClipStart = minClipStart;
    mMaxClipStart = maxClipStart;
    mMinClipEnd = minClipEnd;
    mMaxClipEnd = maxClipEnd;
    mWidthPerSecond = widthPerSecond;
    mStartMaxLimitToastType = startMaxLimitToastType;
    mEndMaxLimitToastType = endLimitToastType;
    mMinLimitToastType = minLimitToastType;
    mSpeed = speed;
  }

  public int getEndMaxLimitToastType() {
    return mEndMaxLimitToastType;
  }

  public int getMinLimitToastType() {
    return mMinLimitToastType;
  }

  public int getStartMaxLimitToastType() {
    return mStartMaxLimitToastType;
  }

  public double getCurrentStart() {
    return mCurrentStart;
  }

  public double getCurrentEnd() {
    return mCurrentEnd;
  }


  public double getMinClipStart() {
    return mMinClipStart;
  }

  public double getMaxClipStart() {
    return mMaxClipStart;
  }

  public double getMinClipEnd() {
    return mMinClipEnd;
  }

  public double getMaxClipEnd() {
    return mMaxClipEnd;
  }

  public double getSpeed() {
    return mSpeed;
  }


  /**
   * Pixels to seconds; e.g. 50 px at 100 px per second gives 0.5 s, and a negative width gives
   * negative time.
   */
  public double width2Time(double width) {
    return width / mWidthPerSecond;
  }

  /**
   * 每次自动滚动需要滚动的距离
   *
   * @param duration 自动滚动时长 单位为毫秒
   * @param scale    缩放系数
   * @return 每次自动滚动需要移动的距离
   */
  public int getAutoScrollDx(long duration, double scale) {
    // duration is in ms, so dividing by 2000 gives half of duration in seconds; e.g. 100 px/s, 200
    // ms and scale 1 give ceil(100*200/2000) = 10 px per tick, and ceil keeps any positive result
    // at 1 px or more.
    return (int) Math.ceil(mWidthPerSecond * duration * scale / 2000);
  }

  @NonNull
  @Override
  public String toString() {
    // Speed and toast codes are left out of this text.
    return "TrackInfo mCurrentStart = " + mCurrentStart + ", mCurrentEnd = " + mCurrentEnd
        + ", mMinClipStart = " + mMinClipStart + ", mMaxClipStart = " + mMaxClipStart + ", mMinClipEnd = "
        + mMinClipEnd + ", mMaxClipEnd = " + mMaxClipEnd + ", mWidthPerSecond = " + mWidthPerSecond;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface LimitToastType {
  }
}
