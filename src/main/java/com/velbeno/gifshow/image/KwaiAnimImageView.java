/*
 * Image view that plays a list of bitmaps as a frame animation by swapping the displayed bitmap on
 * each draw. setAnimFrames copies the frames and resets the clock. onDraw adds the real time
 * elapsed since the last draw, picks a frame from the total, and schedules the next redraw one
 * frame time later. clearAnimFrames stops the cycle, because onDraw only animates a non-empty
 * list.
 */
package com.velbeno.gifshow.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class KwaiAnimImageView extends KwaiImageView {
    /**
     * The view owns its copy of the list; init creates it, so it is never null after construction.
     */
    public List<Bitmap> mAnimFrames;

    /**
     * Always positive: init sets 50 and setAnimFrames rejects values of zero or less, which keeps
     * the division in getAnimFrame safe.
     */
    public long mAnimFrameTimeMs;
    public boolean mAnimLoop;

    public long mLastUpdateTimeMs;
    public long mLiveTimeMs;

    private Bitmap getAnimFrame() {
        if (mAnimFrames == null || mAnimFrames.isEmpty()) {
            return null;
        }
        // The index is elapsed time divided by frame time. With 4 frames of 50 ms and 230 ms
        // elapsed, the index is 4: looping gives frame 0, and not looping clamps to frame 3.
        int index = (int) (mLiveTimeMs / mAnimFrameTimeMs);
        if (mAnimLoop) {
            index = index % mAnimFrames.size();
        } else {
            index = Math.min(index, mAnimFrames.size() - 1);
        }
        // The int cast can wrap to a negative value after a very long run, and this check returns
        // no frame in that case.
        if (index < 0 || index >= mAnimFrames.size()) {
            return null;
        }
        return mAnimFrames.get(index);
    }

    private void init() {
        mAnimFrames = new ArrayList<>();
        mAnimFrameTimeMs = 50;
    }

    public void clearAnimFrames(){
        mAnimFrames.clear();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mAnimFrames != null && mAnimFrames.size() > 0) {
            // Elapsed time builds up from real time between draws, so a delayed draw skips frames
            // instead of slowing the animation.
            mLiveTimeMs = mLiveTimeMs + (SystemClock.elapsedRealtime() - mLastUpdateTimeMs);
            mLastUpdateTimeMs = SystemClock.elapsedRealtime();

            Bitmap animFrame = getAnimFrame();

            if (animFrame != null) {
                setImageBitmap(animFrame);
                // Redrawing only continues while a frame is found; onDraw then draws the bitmap
                // just set.
                postInvalidateDelayed(mAnimFrameTimeMs);
            }
        }

        super.onDraw(canvas);
    }

    public void setAnimFrames(List<Bitmap> animFrames, boolean animLoop, long animFrameTimeMs) {
        // Invalid input is ignored, and any animation already running keeps its frames and timing.
        if (animFrames == null || animFrames.size() < 1 || animFrameTimeMs <= 0) {
            return;
        }
        mAnimFrames.clear();
        mAnimFrames.addAll(animFrames);
        mAnimLoop = animLoop;
        mAnimFrameTimeMs = animFrameTimeMs;
        mLiveTimeMs = 0;
        // Resetting both clocks restarts the animation at frame 0 on the next draw.
        mLastUpdateTimeMs = SystemClock.elapsedRealtime();

        postInvalidate();
    }

    public KwaiAnimImageView(Context context) {
        this(context, null);
    }

    public KwaiAnimImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KwaiAnimImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
