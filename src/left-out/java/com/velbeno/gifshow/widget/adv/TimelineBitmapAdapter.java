/*
 * Supplies thumbnails for a timeline strip of evenly spaced preview frames.
 * updateThumbnailProvider stores the frame size, frame count, duration, clipped ranges and
 * listener, then notifies the listener. getBitmap maps each index to the midpoint time of its slot
 * and fetches that frame from ThumbnailHelper. Indexes whose time falls inside a clipped range
 * return null instead.
 */
package com.velbeno.gifshow.widget.adv;

import android.graphics.Bitmap;

import com.velbeno.gifshow.v3.editor.ThumbnailHelper;
import com.velbeno.gifshow.widget.trimvideo.LinearBitmapContainer;
import com.velbeno.utility.Log;

import com.google.common.collect.RangeSet;

import java.util.Locale;

public class TimelineBitmapAdapter implements LinearBitmapContainer.Adapter {

  public static final String TAG = "TimelineBitmapAdapter";

  public interface OnTimelineUpdateListener {
    void onThumbnailRefresh();
  }

  public int mPreviewCount;
  public double mTotalSeconds;
  public int mPreviewFrameWidth;
  public int mPreviewFrameHeight;
  public RangeSet<Double> mClipRanges;
  public OnTimelineUpdateListener mOnTimelineUpdateListener;

  @Override
  public int getCount() {
    return (int) Math.ceil(mPreviewCount);
  }

  @Override
  public int getHeight() {
    return mPreviewFrameHeight;
  }

  @Override
  public int getWidth() {
    return mPreviewFrameWidth;
  }

  @Override
  public boolean isCurrentIndexAvailable(int index) {
    if (mClipRanges == null) {
      return true;
    }
    // Uses the midpoint of the index's slot, e.g. index 2 of 5 frames over 10 s gives 2.5 * 10 / 5
    // = 5.0 s. With no clip ranges, every index is available.
    double seconds = (float) (index + 0.5f) * mTotalSeconds / getCount();
    return !mClipRanges.contains(seconds);
  }

  @Override
  public Bitmap getBitmap(int index) {
    double seconds = (float) (index + 0.5f) * mTotalSeconds / getCount();
    if (isCurrentIndexAvailable(index)) {
      Log.d(TAG, "getBitmap index: " + index);
      // The refresh callback reads mOnTimelineUpdateListener when it fires, so a listener replaced
      // later is still reached. When there is no listener at request time, null is passed.
      return ThumbnailHelper.getInstance().getBitmap(
          seconds,
          mPreviewFrameWidth,
          mPreviewFrameHeight,
          mOnTimelineUpdateListener == null ? null
              : () -> {
                if (mOnTimelineUpdateListener != null) {
                  mOnTimelineUpdateListener.onThumbnailRefresh();
                }
              }
      );
    } else {
      Log.d(TAG, String.format(Locale.US, "getBitmap current index %d is not available", index));
      return null;
    }
  }

  public void updateThumbnailProvider(int previewWidth, int previewHeight, int previewFrames,
      double totalSeconds, RangeSet<Double> clipRanges,
      OnTimelineUpdateListener onTimelineUpdateListener) {
    mPreviewFrameWidth = previewWidth;
    mPreviewFrameHeight = previewHeight;
    mPreviewCount = previewFrames;
    mTotalSeconds = totalSeconds;
    mClipRanges = clipRanges;
    mOnTimelineUpdateListener = onTimelineUpdateListener;
    // Notifies at once so the strip reloads with the new parameters.
    if (mOnTimelineUpdateListener != null) {
      mOnTimelineUpdateListener.onThumbnailRefresh();
    }
  }
}
