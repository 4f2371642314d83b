/*
 * Extends the video trimmer so the range handles can be placed at a given clip start and end once
 * the frame strip has its final width. When the end lies beyond the visible maximum duration, it
 * scrolls the strip so that the end fits on screen.
 */
package com.velbeno.gifshow.v3.editor.segment.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.velbeno.gifshow.widget.trimvideo.VideoTrimmer;
import com.velbeno.utility.Log;

public class SegmentVideoTrimmer extends VideoTrimmer {
  public static final String TAG = "SegmentVideoTrimmer";

  public SegmentVideoTrimmer(Context context) {
    super(context);
  }

  public SegmentVideoTrimmer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SegmentVideoTrimmer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Registers a global layout listener instead of acting at once; the listener ignores passes
   * until the container width is nonzero and equals mAllVideoPreviewFrameWidth, then removes
   * itself so the handles are set only once.
   */
  public void setClipTime(final double clipStart, final double clipEnd) {
    // videoFrameContainer 需要onLayout，有宽度时才能scroll
    mVideoFrameContainer.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            Log.d(TAG, "videoFrameContainer width: " + mVideoFrameContainer.getWidth());
            if (mAllVideoPreviewFrameWidth == 0
                || mVideoFrameContainer.getWidth() != mAllVideoPreviewFrameWidth) {
              return;
            }
            mVideoFrameContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int scrollPos = 0;
            final float currentMaxDuration =
                    VideoFrameAdapter.sCurrentMaxDuration / 1000f;
            // Times are in seconds; with a 15 s maximum and a clipEnd of 20, the strip scrolls by
            // the ruler length at 20 minus that at 15, and both handles are shifted back by the
            // same amount so they stay on their times.
            if (clipEnd > currentMaxDuration) {
              Log.d(TAG, "setClipTime clip end exceed max duration should scroll");
              int initVideoEndScrollPos = mGraduationRulerView.getLength(
                      currentMaxDuration);
              scrollPos = mGraduationRulerView.getLength((float) clipEnd) - initVideoEndScrollPos;
              Log.d(TAG, "setClipTime scroll to pos: " + scrollPos);
            }
            int startPos = mGraduationRulerView.getLength((float) clipStart) - scrollPos;
            int endPos = mGraduationRulerView.getLength((float) clipEnd) - scrollPos;
            Log.d(TAG, "setClipTime: startPos: " + startPos + ", endPos: " + endPos);
            mRangeSeeker.setStart(startPos);
            mRangeSeeker.setEnd(endPos);
            mVideoScroller.scrollTo(scrollPos, 0);
          }
        });
  }
}
