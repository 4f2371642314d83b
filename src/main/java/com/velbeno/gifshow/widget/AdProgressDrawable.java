/*
 * Draws a rounded progress bar whose width is split at the progress fraction. Left of the split it
 * shows mLeftDrawable with text in the left paint, and right of it mRightDrawable with the same
 * text in the right paint, so the text changes colour where it crosses the split. The setters
 * store progress or text and request a redraw, and draw() does all the layout.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.velbeno.utility.ViewUtil;

import com.google.common.base.Preconditions;

public class AdProgressDrawable extends GradientDrawable {
    public Drawable mLeftDrawable;
    public Drawable mRightDrawable;

    public Paint mLeftTextPaint;
    public Paint mRightTextPaint;

    public float mCurrentProgress;
    public String mProgressString;
    /**
     * Text x position; a negative value means centred horizontally.
     */
    public int mProgressStringPos = -1;

    public AdProgressDrawable(Context context, Drawable leftDrawable, Drawable rightDrawable, int cornerRadius, int leftTextColor, int rightTextColor) {
        Preconditions.checkNotNull(rightDrawable);
        Preconditions.checkNotNull(leftDrawable);
        mLeftDrawable = leftDrawable;
        mRightDrawable = rightDrawable;
        // The eight values are x and y radii for the four corners, so every corner gets the same
        // radius.
        setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        mLeftTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mLeftTextPaint.setColor(leftTextColor);
        mLeftTextPaint.setAntiAlias(true);
        mLeftTextPaint.setTextSize(ViewUtil.dip2px(context, 14f));
        mLeftTextPaint.setTextAlign(Paint.Align.CENTER);

        mRightTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mRightTextPaint.setAntiAlias(true);
        mRightTextPaint.setColor(rightTextColor);
        mRightTextPaint.setTextSize(ViewUtil.dip2px(context, 14f));
        mRightTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        mCurrentProgress = progress;
        // Clears the text, so only the split drawables are drawn.
        mProgressString = "";
        invalidateSelf();
    }

    public void setProgressString(String progressString) {
        mProgressString = progressString;
        invalidateSelf();
    }

    public void setProgressStringPos(int progressStringPos) {
        mProgressStringPos = progressStringPos;
        // A positive position is used as the left edge of the text, so both paints switch to left
        // alignment, and that alignment stays in place afterwards.
        if (mProgressStringPos > 0) {
            mLeftTextPaint.setTextAlign(Paint.Align.LEFT);
            mRightTextPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    public void setTextTypeface(Typeface typeface) {
        mLeftTextPaint.setTypeface(typeface);
        mRightTextPaint.setTypeface(typeface);
    }

    public void setProgressAndProgressString(float progress) {
        mCurrentProgress = progress;
        // The percentage is truncated, not rounded: 0.456 gives 45%.
        mProgressString = (int) (mCurrentProgress * 100) + "%";
        invalidateSelf();
    }

    public void setProgressAndProgressString(float progress, String prefix) {
        mCurrentProgress = progress;
        mProgressString = prefix + (int) (mCurrentProgress * 100) + "%";
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Paint.FontMetricsInt fontMetricsInt = mLeftTextPaint.getFontMetricsInt();
        // Centres the text vertically: with bounds from 0 to 100, font top -30 and bottom 8, the
        // baseline is (100 - 8 + 30) / 2 = 61.
        int fontBaseLine = (getBounds().bottom + getBounds().top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        // At zero progress only the right side is drawn, and only when there is text; with no text
        // just the gradient background is drawn.
        if (mCurrentProgress == 0) {
            if (!TextUtils.isEmpty(mProgressString)) {
                mRightDrawable.setBounds(getBounds());
                mRightDrawable.draw(canvas);
                canvas.drawText(mProgressString, mProgressStringPos < 0 ? getBounds().centerX() : mProgressStringPos, fontBaseLine, mRightTextPaint);
            }
            super.draw(canvas);
            return;
        }

        // Bounds are copied only when they differ from this drawable's bounds.
        if (!mLeftDrawable.getBounds().equals(getBounds())) {
            mLeftDrawable.setBounds(getBounds());
        }
        if (!mRightDrawable.getBounds().equals(getBounds())) {
            mRightDrawable.setBounds(getBounds());
        }
        // Each clip is wrapped in save and restore so the second clip is not intersected with the
        // first.
        canvas.save();

        // Split x: a width of 200 at progress 0.35 gives 70, so the left clip covers 0 to 70 and
        // the right clip 70 to 200.
        int index = (int) (getBounds().width() * mCurrentProgress);
        canvas.clipRect(0, 0, index, getBounds().height());
        mLeftDrawable.draw(canvas);
        canvas.drawText(mProgressString, mProgressStringPos < 0 ? getBounds().centerX() : mProgressStringPos, fontBaseLine, mLeftTextPaint);
        canvas.restore();

        canvas.save();
        canvas.clipRect(index, 0, getBounds().width(), getBounds().height());
        mRightDrawable.draw(canvas);
        canvas.drawText(mProgressString, mProgressStringPos < 0 ? getBounds().centerX() : mProgressStringPos, fontBaseLine, mRightTextPaint);
        canvas.restore();
        // The gradient itself is drawn last, over the two halves.
        super.draw(canvas);
    }
}
