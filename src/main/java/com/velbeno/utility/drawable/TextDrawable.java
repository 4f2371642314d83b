/*
 * Draws text centred in its bounds and optionally rotated, over an optional background drawable.
 * The background supplies the intrinsic size and receives the bounds, alpha, color filter, level
 * and state. As the background's callback, this drawable relays its invalidations, and its
 * schedule requests, through its own callback.
 */
package com.velbeno.utility.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class TextDrawable extends Drawable implements Drawable.Callback, RecyclableDrawable {
    public Drawable mBg;
    public CharSequence mText;
    public float mDegree;
    public TextPaint mPaint;

    public TextDrawable(Drawable bg, CharSequence text, float degree, float textSize, int color) {
        // A null paint makes the other constructor create an anti-aliased paint, which is then
        // given its size and color here.
        this(bg, text, null, degree);
        mPaint.setTextSize(textSize);
        mPaint.setColor(color);
    }

    public TextDrawable(Drawable bg, CharSequence text, TextPaint paint, float degree) {
        mBg = bg;
        mText = text;
        if (paint == null) {
            mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        } else {
            // Copied, so setting centre alignment below leaves the caller's paint unchanged.
            mPaint = new TextPaint(paint);
        }
        mPaint.setTextAlign(Paint.Align.CENTER);
        mDegree = degree;
        if (null != mBg) {
            mBg.setCallback(this);
            // Starts from the background's current level and state so both agree from the start.
            setLevel(mBg.getLevel());
            setState(mBg.getState());
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (null != mBg) {
            mBg.setBounds(bounds);
            mBg.draw(canvas);
        }

        // Save and restore keep the rotation from affecting later drawing on the canvas.
        canvas.save();

        // Angles close to zero skip rotation.
        if (Math.abs(mDegree) > 0.0001f) {
            canvas.rotate(mDegree, bounds.exactCenterX(), bounds.exactCenterY());
        }

        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically; ascent -30 and descent 10 give -10, putting the baseline 10px below centre.
        float yoffset = (mPaint.descent() + mPaint.ascent()) / 2;
        canvas.drawText(mText, 0, mText.length(), bounds.exactCenterX(), bounds.exactCenterY() - yoffset, mPaint);

        canvas.restore();
    }

    @Override
    public int getIntrinsicHeight() {
        // With no background this falls back to Drawable's default of -1, meaning no intrinsic
        // size.
        return null == mBg ? super.getIntrinsicHeight() : mBg.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return null == mBg ? super.getIntrinsicWidth() : mBg.getIntrinsicWidth();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        if (null != mBg) {
            mBg.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        if (null != mBg) {
            mBg.setColorFilter(colorFilter);
        }
    }

    @Override
    public boolean isStateful() {
        return null == mBg ? super.isStateful() : super.isStateful() || mBg.isStateful();
    }

    @Override
    public boolean onLevelChange(int level) {
        if (null == mBg) {
            return super.onLevelChange(level);
        }

        // With a background it always reports a change, so callers redraw after the background's
        // level is updated.
        super.onLevelChange(level);
        mBg.setLevel(level);
        invalidateSelf();
        return true;
    }

    @Override
    public boolean onStateChange(int[] state) {
        if (null == mBg) {
            return super.onStateChange(state);
        }

        super.onStateChange(state);
        mBg.setState(state);
        invalidateSelf();
        return true;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        // Only requests from the background are relayed; other drawables are ignored.
        if (who == mBg) {
            scheduleSelf(what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (who == mBg) {
            unscheduleSelf(what);
        }
    }

    /**
     * The background is recycled only when it is a RecyclableDrawable;
     * a plain BitmapDrawable background is left untouched.
     */
    @Override
    public void recycle() {
        if (mBg instanceof RecyclableDrawable) {
            ((RecyclableDrawable) mBg).recycle();
        }
    }
}
