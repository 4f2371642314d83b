package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velbeno.gifshow.util.CommonUtil;

/**
 * The cover panel's bar over the thumbnail strip: a frame, as wide as thumbRectCount thumbnails
 * of the strip, that the finger drags along it. Its progress runs from 0 (frame at the left end)
 * to 1 (frame at the right end). The bar is OUTER_LINE_PX wider than the strip on each side, for
 * the frame's line.
 */
public class EditCoverSeekBar extends View {

    public static final int OUTER_LINE_PX = CommonUtil.dip2px(2f);

    public interface OnCoverSeekBarChangeListener {
        void onChangeStart(EditCoverSeekBar seekBar);

        void onChangeEnd(EditCoverSeekBar seekBar, float progress);

        void onProgressChanged(EditCoverSeekBar seekBar, float progress);
    }

    private static final int DEFAULT_THUMB_COUNT = 8;

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mFrame = new RectF();
    private OnCoverSeekBarChangeListener mListener;
    private float mProgress;
    private int mThumbRectCount = 1;
    private float mTouchOffset;

    public EditCoverSeekBar(Context context) {
        this(context, null);
    }

    public EditCoverSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(OUTER_LINE_PX);
    }

    public void setOnCoverSeekBarChangeListener(OnCoverSeekBarChangeListener listener) {
        mListener = listener;
    }

    public float getProgress() {
        return mProgress;
    }

    /** Moves the frame to progress (kept in 0..1) and tells the listener. */
    public void seek(float progress) {
        setProgressInternal(progress);
    }

    /** The frame spans count thumbnails of the strip (count is at least 1). */
    public void updateThumbRectCount(int count) {
        mThumbRectCount = Math.max(1, count);
        invalidate();
    }

    private float trackWidth() {
        return getWidth() - OUTER_LINE_PX * 2;
    }

    private float frameWidth() {
        return Math.min(trackWidth(), trackWidth() * mThumbRectCount / DEFAULT_THUMB_COUNT);
    }

    private float frameLeft() {
        return OUTER_LINE_PX + (trackWidth() - frameWidth()) * mProgress;
    }

    private void setProgressInternal(float progress) {
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
        if (mListener != null) {
            mListener.onProgressChanged(this, mProgress);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float movable = trackWidth() - frameWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                float left = frameLeft();
                // A press on the frame drags it from where it was taken; elsewhere it centres on
                // the finger.
                mTouchOffset = event.getX() >= left && event.getX() <= left + frameWidth()
                        ? event.getX() - left : frameWidth() / 2;
                if (mListener != null) {
                    mListener.onChangeStart(this);
                }
                moveTo(event.getX(), movable);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), movable);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX(), movable);
                if (mListener != null) {
                    mListener.onChangeEnd(this, mProgress);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x, float movable) {
        float progress = movable <= 0 ? 0f : (x - mTouchOffset - OUTER_LINE_PX) / movable;
        setProgressInternal(progress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = OUTER_LINE_PX / 2f;
        float left = frameLeft();
        mFrame.set(left - half, half, left + frameWidth() + half, getHeight() - half);
        canvas.drawRect(mFrame, mFramePaint);
    }
}
