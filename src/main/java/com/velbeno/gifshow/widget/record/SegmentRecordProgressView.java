/*
 * Draws a segmented recording progress bar and keeps the state it needs. Progress is held within
 * 0..mMax, and makeSegment records the current progress as a segment end only when it has moved
 * past the last end, so mSegments stays strictly increasing. removeLastSegment and
 * removeAllSegments move progress back to the previous end or to zero. The head blink is a
 * Runnable that reposts itself and flips mHeadShown every half second until stopProgressHeadBlink
 * or detaching removes it. onDraw reads all of this state on each invalidate.
 */
package com.velbeno.gifshow.widget.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制进度条: the recorded part of the bar, a mark at each segment's end, the last segment
 * highlighted while it waits to be removed, and a blinking head while recording is paused.
 */
public class SegmentRecordProgressView extends View implements RecordProgressView {

    private static final long BLINK_INTERVAL_MS = 500;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The progress value at each segment's end, in order. */
    private final List<Integer> mSegments = new ArrayList<>();
    private int mMax = 100;
    private int mProgress;
    private boolean mHeadBlinkEnable = true;
    private boolean mHeadBlinking;
    private boolean mHeadShown = true;
    private boolean mLastSegmentHighlight;
    private final Runnable mBlink = new Runnable() {
        @Override
        public void run() {
            mHeadShown = !mHeadShown;
            invalidate();
            postDelayed(this, BLINK_INTERVAL_MS);
        }
    };

    public SegmentRecordProgressView(Context context) {
        super(context);
    }

    public SegmentRecordProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMax(int max) {
        // Kept at 1 or more so that onDraw's divisions by mMax never divide by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    @Override
    public void setProgress(int progress) {
        // Clamped to 0..mMax, so with mMax 100 a value of 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    public int getProgress() {
        return mProgress;
    }

    @Override
    public void makeSegment() {
        // Blocks duplicate or backward ends: with segments [30] and progress 30, nothing is added.
        if (hasNewDataToMakeSegment()) {
            mSegments.add(mProgress);
            invalidate();
        }
    }

    /** Drops the last segment; the progress goes back to the end of the one before it. */
    @Override
    public void removeLastSegment() {
        if (!mSegments.isEmpty()) {
            mSegments.remove(mSegments.size() - 1);
        }
        // For example, segments [30, 70] become [30] and progress goes back to 30; with no
        // segments left it becomes 0.
        mProgress = mSegments.isEmpty() ? 0 : mSegments.get(mSegments.size() - 1);
        invalidate();
    }

    @Override
    public void removeAllSegments() {
        mSegments.clear();
        mProgress = 0;
        invalidate();
    }

    @Override
    public void startProgressHeadBlink() {
        // The flag stops a second call from posting a second callback, which would double the
        // blink rate.
        if (!mHeadBlinkEnable || mHeadBlinking) {
            return;
        }
        mHeadBlinking = true;
        // The first toggle comes after one interval; from then on mBlink reposts itself.
        postDelayed(mBlink, BLINK_INTERVAL_MS);
    }

    @Override
    public void stopProgressHeadBlink() {
        mHeadBlinking = false;
        // Reset so that the next blink starts from the shown state; the head itself is drawn only
        // while mHeadBlinking is set.
        mHeadShown = true;
        removeCallbacks(mBlink);
        invalidate();
    }

    @Override
    public boolean isHeadBlinkEnable() {
        return mHeadBlinkEnable;
    }

    @Override
    public void setHeadBlinkEnable(boolean enable) {
        mHeadBlinkEnable = enable;
        if (!enable) {
            stopProgressHeadBlink();
        }
    }

    @Override
    public void enableLastSegmentHighlight() {
        mLastSegmentHighlight = true;
        invalidate();
    }

    @Override
    public void disableLastSegmentHighlight() {
        mLastSegmentHighlight = false;
        invalidate();
    }

    @Override
    public boolean lastSegmentHighlightEnabled() {
        return mLastSegmentHighlight;
    }

    @Override
    public boolean hasSegments() {
        return !mSegments.isEmpty();
    }

    /** True when progress was recorded after the last segment's end. */
    @Override
    public boolean hasNewDataToMakeSegment() {
        return mProgress > (mSegments.isEmpty() ? 0 : mSegments.get(mSegments.size() - 1));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, mBlink would keep reposting itself after the view leaves the window.
        removeCallbacks(mBlink);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Float math: width 200, progress 30 and max 100 give an end x of 60.
        float end = width * mProgress / mMax;
        mPaint.setColor(0xFFFE3666);
        canvas.drawRect(0, 0, end, height, mPaint);
        int count = mSegments.size();
        if (mLastSegmentHighlight && count > 0) {
            // The last segment runs from the end before it, or from 0 when it is the only segment,
            // to its own end.
            float start = count > 1 ? width * mSegments.get(count - 2) / mMax : 0;
            mPaint.setColor(0xFFFFB300);
            canvas.drawRect(start, 0, width * mSegments.get(count - 1) / mMax, height, mPaint);
        }
        mPaint.setColor(0xFFFFFFFF);
        for (int segment : mSegments) {
            float x = width * segment / mMax;
            // A 2px mark centred on each segment end, drawn over the filled part and the
            // highlight.
            canvas.drawRect(x - 1, 0, x + 1, height, mPaint);
        }
        if (mHeadBlinking && mHeadShown) {
            // The head is a square as wide as the bar is tall, placed just past the progress end,
            // and is drawn only during the shown half of each blink.
            canvas.drawRect(end, 0, end + height, height, mPaint);
        }
    }
}
