package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * A recording's progress in segments: each pause ends a segment at the progress reached, the last
 * segment can be selected (to delete it) and removed, and the head of the progress blinks while
 * paused.
 */
public class SegmentProgressBar extends ProgressBar {
  private static final long BLINK_INTERVAL_MS = 500;

  private final List<Integer> mSegmentEnds = new ArrayList<>();
  private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private boolean mLastSegmentSelected;
  private boolean mHeadBlinking;
  private boolean mHeadVisible = true;

  private final Runnable mBlink = new Runnable() {
    @Override
    public void run() {
      mHeadVisible = !mHeadVisible;
      invalidate();
      if (mHeadBlinking) {
        postDelayed(this, BLINK_INTERVAL_MS);
      }
    }
  };

  public SegmentProgressBar(Context context) {
    this(context, null);
  }

  public SegmentProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    setIndeterminate(false);
    mProgressPaint.setColor(Color.rgb(0xFF, 0x50, 0x00));
    mSelectedPaint.setColor(Color.rgb(0xFF, 0xD7, 0x00));
    mDividerPaint.setColor(Color.WHITE);
  }

  /** Ends a segment at the progress reached (nothing when it has not moved since the last end). */
  public void makeSegment() {
    int end = getProgress();
    if (end > lastEnd()) {
      mSegmentEnds.add(end);
    }
    invalidate();
  }

  /** Removes the last segment and goes back to its start; returns its length in progress units. */
  public long removeLastSegment() {
    if (mSegmentEnds.isEmpty()) {
      return 0;
    }
    int end = mSegmentEnds.remove(mSegmentEnds.size() - 1);
    int start = lastEnd();
    setProgress(start);
    mLastSegmentSelected = false;
    invalidate();
    return end - start;
  }

  public void removeAllSegments() {
    mSegmentEnds.clear();
    mLastSegmentSelected = false;
    setProgress(0);
    invalidate();
  }

  public int getSegmentsCount() {
    return mSegmentEnds.size();
  }

  public void selectLastSegment() {
    mLastSegmentSelected = !mSegmentEnds.isEmpty();
    invalidate();
  }

  public void unselectLastSegment() {
    mLastSegmentSelected = false;
    invalidate();
  }

  public void startProgressHeadBlink() {
    if (!mHeadBlinking) {
      mHeadBlinking = true;
      postDelayed(mBlink, BLINK_INTERVAL_MS);
    }
  }

  public void stopProgressHeadBlink() {
    mHeadBlinking = false;
    mHeadVisible = true;
    removeCallbacks(mBlink);
    invalidate();
  }

  /** Each segment's length in seconds, for a bar whose full length is maxDuration ms. */
  public double[] getSegmentDurationInfo(long maxDuration) {
    double[] durations = new double[mSegmentEnds.size()];
    int start = 0;
    for (int i = 0; i < durations.length; i++) {
      int end = mSegmentEnds.get(i);
      durations[i] = toSeconds(end - start, maxDuration);
      start = end;
    }
    return durations;
  }

  /** Each segment's start in seconds, for a bar whose full length is maxDuration ms. */
  public double[] getSegmentStartTimeInfo(long maxDuration) {
    double[] starts = new double[mSegmentEnds.size()];
    for (int i = 0; i < starts.length; i++) {
      starts[i] = toSeconds(i == 0 ? 0 : mSegmentEnds.get(i - 1), maxDuration);
    }
    return starts;
  }

  /** Rebuilds the segments from their lengths (seconds) on a bar of maxDuration ms. */
  public void restoreProgress(double[] segmentDurations, long maxDuration) {
    mSegmentEnds.clear();
    int end = 0;
    if (segmentDurations != null && maxDuration > 0) {
      for (double seconds : segmentDurations) {
        end += (int) Math.round(seconds * 1000 * getMax() / maxDuration);
        mSegmentEnds.add(Math.min(end, getMax()));
      }
    }
    setProgress(Math.min(end, getMax()));
    invalidate();
  }

  private int lastEnd() {
    return mSegmentEnds.isEmpty() ? 0 : mSegmentEnds.get(mSegmentEnds.size() - 1);
  }

  private double toSeconds(int progress, long maxDuration) {
    return getMax() <= 0 ? 0 : (double) progress / getMax() * maxDuration / 1000.0;
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int max = getMax();
    if (max <= 0) {
      return;
    }
    float width = getWidth();
    float height = getHeight();
    float progressX = width * getProgress() / max;
    if (mHeadVisible || !mHeadBlinking) {
      canvas.drawRect(0, 0, progressX, height, mProgressPaint);
    } else {
      canvas.drawRect(0, 0, width * lastEnd() / max, height, mProgressPaint);
    }
    if (mLastSegmentSelected && !mSegmentEnds.isEmpty()) {
      int start = mSegmentEnds.size() > 1 ? mSegmentEnds.get(mSegmentEnds.size() - 2) : 0;
      canvas.drawRect(width * start / max, 0, width * lastEnd() / max, height, mSelectedPaint);
    }
    for (int end : mSegmentEnds) {
      float x = width * end / max;
      canvas.drawRect(x - 1, 0, x + 1, height, mDividerPaint);
    }
  }
}
