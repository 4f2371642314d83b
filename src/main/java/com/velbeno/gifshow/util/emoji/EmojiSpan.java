/*
 * Draws an emoji drawable inline, scaled to the font and centred in the line. getSize, called for
 * layout, scales the drawable once from its intrinsic size to the font's ascent-to-descent height
 * and copies the font metrics into fm so the line keeps the text's height. draw fetches the
 * drawable through a weak reference, sizing it to a square of the font's line spacing whenever
 * that reference is empty, then centres it vertically on the text.
 */
package com.velbeno.gifshow.util.emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class EmojiSpan extends ImageSpan {

    /**
     * The drawable given to ImageSpan; getSize sets its bounds.
     */
    public Drawable mDrawable;
    public final Paint.FontMetricsInt mTmpFontMetrics = new Paint.FontMetricsInt();
    public short mWidth = -1; // Scaled drawable width.
    public short mHeight = -1; // Scaled drawable height.
    /**
     * Font height divided by intrinsic height, from the first getSize call.
     */
    public float mRatio = 1.0f;
    /**
     * Reused by every draw call instead of allocating new metrics.
     */
    public Paint.FontMetricsInt mFm = new Paint.FontMetricsInt();
    public WeakReference<Drawable> mDrawableRef;
    
    public EmojiSpan(Drawable b, String source) {
        super(b, source);
        mDrawable = b;
    }

    private Drawable getCachedDrawable(Paint p) {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }

        if (d == null) {
            d = getDrawable();
            // initialize the drawable with valid size
            int size = p.getFontMetricsInt(null);
            // getFontMetricsInt(null) returns the font's recommended line spacing, so the drawable
            // becomes a square that tall.
            d.setBounds(0, 0, size, size);
            mDrawableRef = new WeakReference<Drawable>(d);
        }
        return d;
    }

    @Override public void draw(
       @NonNull Canvas canvas, CharSequence text,
       int start, int end, float x,
       int top, int y, int bottom, @NonNull Paint paint) {
       final Drawable b = getCachedDrawable(paint);
       if (paint instanceof TextPaint) {
           b.setState(((TextPaint)paint).drawableState);
       }

       int textHeight = paint.getFontMetricsInt(mFm);
       int baseOffset = mFm.ascent + y;
       // Centres the drawable in the line: e.g. y = 100, ascent = -30, line spacing 40 and
       // drawable height 38 give a top of 70 plus (40 - 38) / 2 = 1, so drawing starts at 71.
       int baseDy = (textHeight - (b.getBounds().bottom - b.getBounds().top))/2;

       // save/restore keeps the translation from shifting later drawing on the canvas.
       canvas.save();
       canvas.translate(x, baseOffset + baseDy);
       b.draw(canvas);
       canvas.restore();
    }

    @Override public int getSize(@NonNull Paint paint, CharSequence text,
            int start, int end,
            Paint.FontMetricsInt fm) {
        // mWidth starts at -1, so scaling runs on the first call only and later calls keep that
        // size even if the text size changes. E.g. ascent -30 and descent 8 give a height of 38,
        // and a 76x76 drawable gets a ratio of 0.5 and becomes 38x38.
        if (mWidth < 0) {
            // Calculate the ratio between the icon drawable and the font height.
            paint.getFontMetricsInt(mTmpFontMetrics);
            float fontHeight = Math.abs(mTmpFontMetrics.descent - mTmpFontMetrics.ascent) * 1.0f;
            mRatio = fontHeight / mDrawable.getIntrinsicHeight();
            // Adjust bounds.
            mHeight = (short) (mDrawable.getIntrinsicHeight() * mRatio);
            mWidth  = (short) (mDrawable.getIntrinsicWidth() * mRatio);
            mDrawable.setBounds(0, 0, mWidth, mHeight);
        }
        if (fm != null) {
            // FontMetricsInt could be null when request size simply.
            fm.ascent = mTmpFontMetrics.ascent;
            fm.descent = mTmpFontMetrics.descent;
            fm.top = mTmpFontMetrics.top;
            fm.bottom = mTmpFontMetrics.bottom;
        }
        // Width reserved for the span during layout, in pixels.
        return mWidth;
    }
}
