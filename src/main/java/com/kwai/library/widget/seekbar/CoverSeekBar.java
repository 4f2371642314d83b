/*
 * Horizontal cover picker: a thumb image is dragged across the view, the areas outside it are
 * shaded with translucent black, and its position is reported as progress, the thumb's left edge
 * as a fraction of its travel. init reads the thumb size and calls createThumbnail to build the
 * bitmap, thumbRect and paint. onTouchEvent moves thumbRect and derives progress from it, while
 * onLayout does the reverse, placing thumbRect from progress once the width is known. During a
 * drag the listener hears start on down, a change on each move, then a change and stop on up or
 * cancel.
 */
package com.kwai.library.widget.seekbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.refresh.res.DimenResources;
import app.refresh.res.DrawableIds;
import androidx.core.view.MotionEventCompat;

public class CoverSeekBar extends View {
    public Rect leftRect = new Rect();
    public Paint paint;
    public Rect rightRect = new Rect();
    public Bitmap thumbBitmap;
    public int thumbHeight;
    public Rect thumbRect;
    public int thumbWidth;
    /**
     * Distance from the thumb's left edge to the finger, fixed on down and kept for the rest of
     * the drag.
     */
    public int touchOffset;
    public OnCoverSeekBarChangeListener listener;
    /**
     * Set only by touches and read by onLayout to place the thumb after a relayout.
     */
    public float progress;

    public CoverSeekBar(Context context) {
        super(context);
        init(context);
    }

    public CoverSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public CoverSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context);
    }

    /**
     * Draws the drawable stretched across thumbCount thumb widths and rebuilds thumbRect at that
     * width, keeping the previous left edge but clamped to fit the measured width; before
     * measurement that width is 0, so the thumb starts at 0. The shading paint is black at 153 of
     * 255 alpha.
     */
    public final void createThumbnail(int thumbCount) {
        Drawable drawable = getResources().getDrawable(DrawableIds.cover_seekbar_thumb_v3);
        thumbBitmap = Bitmap.createBitmap(thumbWidth * thumbCount, thumbHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumbBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        int i = thumbWidth * thumbCount;
        int j = Math.max(0, Math.min(thumbRect == null ? 0 : thumbRect.left, getMeasuredWidth() - i));
        thumbRect = new Rect(j, 0, j + i, thumbHeight);
        paint = new Paint();
        paint.setARGB(153, 0, 0, 0);
    }

    public final void init(Context context) {
        Resources resources = context.getResources();
        thumbWidth = resources.getDimensionPixelSize(DimenResources.cover_seek_bar_thumbnail_width);
        thumbHeight = resources.getDimensionPixelSize(DimenResources.cover_seek_bar_thumbnail_height);
        createThumbnail(1);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (thumbBitmap != null) {
            canvas.drawBitmap(thumbBitmap, null, thumbRect, null);
            // dim the area on both sides of the thumb
            if (thumbRect.left > 0) {
                leftRect.set(0, 0, thumbRect.left, getHeight());
                canvas.drawRect(leftRect, paint);
            }
            if (thumbRect.right < getWidth()) {
                rightRect.set(thumbRect.right, 0, getWidth(), getHeight());
                canvas.drawRect(rightRect, paint);
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Progress 0.5 in a 1000px view with a 100px thumb puts the thumb's left edge at 450.
        thumbRect.offsetTo((int) (progress * (getWidth() - thumbRect.width())), 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // While disabled, events are still consumed but the thumb stays put.
            return true;
        }
        int x = (int) event.getX();
        int thumbLeft = thumbRect.left;
        int width = thumbRect.width();
        int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case 1:
            case 2:
            case 3:
                break;
            // Pointer and other actions are consumed without effect.
            default:
                return true;
            case 0: {
                // A press outside the thumb centers it under the finger (x 300 with a 100px thumb
                // gives left 250, clamped to the view); a press on the thumb keeps the grab offset
                // so it doesn't jump. Progress is not recomputed until the next move, up or
                // cancel.
                int offset = x - thumbLeft;
                if ((offset < 0) || (offset > width)) {
                    touchOffset = (width / 2);
                    thumbRect.offsetTo(Math.max(0, Math.min(x - touchOffset, getWidth() - width)), 0);
                    invalidate();
                } else {
                    touchOffset = offset;
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                return true;
            }
        }
        // Move, up and cancel all clamp the thumb to [0, width - thumb width] and recompute
        // progress from its left edge.
        thumbRect.offsetTo(Math.max(0, Math.min(x - touchOffset, getWidth() - width)), 0);
        progress = ((float) thumbRect.left / (getWidth() - thumbRect.width()));
        if (listener != null) {
            listener.onProgressChanged(this, progress);
        }
        if (MotionEventCompat.getActionMasked(event) != 2) {
            if (listener != null) {
                listener.onStopTrackingTouch(this, progress);
            }
        }
        invalidate();
        return true;
    }

    public void setOnCoverSeekBarChangeListener(OnCoverSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public static abstract interface OnCoverSeekBarChangeListener {
        public abstract void onProgressChanged(CoverSeekBar seekBar, float progress);

        public abstract void onStartTrackingTouch(CoverSeekBar seekBar);

        public abstract void onStopTrackingTouch(CoverSeekBar seekBar, float progress);
    }
}
