/*
 * Draws an optional icon followed by a pre-laid-out block of text in place of a span's characters,
 * so a styled label can sit inline in other text. The nested Builder measures the text, applies
 * color, background and shadow, sizes the icon and produces the span. At measure time getSize
 * resyncs the layout with the host text size and may rebuild it. draw then renders from that same
 * layout, so the width it reported and what it paints agree. Where the icon sits inside the line
 * follows the chosen alignment constant.
 */
package com.velbeno.gifshow.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ReplacementSpan;

import app.text.VideoDetailViewModel;

import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;
import common.utility.app.context.AppContextHolder;

public class ImageTextSpan extends ReplacementSpan {
    /**
     * Values for mVerticalAlignment as tested in draw: 1 and 2 pick their own icon offsets, and 0
     * or any other value uses the bottom-aligned default.
     */
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_CENTER = 2;
    /**
     * Icon drawn to the left of the text. Its bounds, set by Builder, give both its width and
     * height, and it may be null for text only.
     */
    public Drawable mDrawable;
    /**
     * Text layout drawn after the icon. getSize may replace it when the host text size changes, so
     * it is not fixed after construction.
     */
    public StaticLayout mLayout;
    /**
     * Kept only for callers through getSource and setSource; measuring and drawing never read it.
     */
    public String mSource;
    public int mVerticalAlignment;
    public static final String TAG = "ImageTextSpan";
    public static final int ICON_SIZE_OFFSET = 10;

    public ImageTextSpan(@NonNull StaticLayout layout) {
        this.mLayout = layout;
    }

    public ImageTextSpan(@NonNull StaticLayout layout, String source) {
        this(layout);
        this.mSource = source;
    }

    public ImageTextSpan(@NonNull StaticLayout layout, String source, Drawable mDrawable) {
        this(layout, source);
        this.mDrawable = mDrawable;
    }

    public ImageTextSpan(@NonNull StaticLayout layout, String source, Drawable mDrawable, @AlignmentType int verticalAlignment) {
        this(layout, source, mDrawable);
        this.mVerticalAlignment = verticalAlignment;
    }

    /**
     * Changes the color of the layout's own paint, so it shows on the next draw without rebuilding
     * the layout.
     */
    public void setTextColor(int color) {
        this.mLayout.getPaint().setColor(color);
    }

    /**
     * Reports the icon's right edge plus the layout width; for example, icon bounds right 52 and
     * layout width 120 give 172. With an icon, the font metrics are set so the whole icon height
     * sits above the baseline with nothing below, which makes the line tall enough for it.
     */
    @Override // android.text.style.ReplacementSpan
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int width = 0;
        if (this.mDrawable != null) {
            Rect bounds = this.mDrawable.getBounds();
            if (fm != null) {
                fm.ascent = -bounds.bottom;
                fm.descent = 0;
                fm.top = fm.ascent;
                fm.bottom = 0;
            }
            width = 0 + bounds.right;
        }
        TextPaint mLayoutPaint = this.mLayout.getPaint();
        // Only a differing text size triggers a resync. The host paint's density, scale, typeface
        // and fake bold are copied along with it so the rebuilt layout measures like the
        // surrounding text.
        if (mLayoutPaint.getTextSize() != paint.getTextSize()) {
            mLayoutPaint.setTextSize(paint.getTextSize());
            if (paint instanceof TextPaint) {
                mLayoutPaint.density = ((TextPaint) paint).density;
            }
            mLayoutPaint.setTextScaleX(paint.getTextScaleX());
            mLayoutPaint.setTextAlign(Paint.Align.LEFT);
            mLayoutPaint.setTypeface(paint.getTypeface());
            mLayoutPaint.setFakeBoldText(paint.isFakeBoldText());
            int spanWidth = (int) Math.ceil(StaticLayout.getDesiredWidth(this.mLayout.getText(), mLayoutPaint));
            // Rebuilds at the new desired width, rounded up, only when it differs from the current
            // width. Otherwise the existing layout is kept with its updated paint.
            if (spanWidth != this.mLayout.getWidth()) {
                VideoDetailViewModel layoutBuilder = VideoDetailViewModel.obtain(this.mLayout.getText(), 0, this.mLayout.getText().length(), mLayoutPaint, spanWidth);
                layoutBuilder.setFlag(true);
                this.mLayout = layoutBuilder.build();
            }
        }
        width += this.mLayout.getWidth();
        return width;
    }

    /**
     * Paints the icon, if any, at x, then shifts x past it and paints the layout so its first
     * baseline lands on the host baseline y.
     */
    @Override // android.text.style.ReplacementSpan
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (this.mDrawable != null) {
            canvas.save();
            // The default offset puts the icon's bottom on the line bottom; for example, top 0,
            // bottom 60 and icon height 52 give 8.
            int transY = (bottom - top) - this.mDrawable.getBounds().bottom;
            // Baseline mode instead offsets the icon from the line top by the host paint's
            // descent.
            if (this.mVerticalAlignment == 1) {
                transY = paint.getFontMetricsInt().descent;
            } else if (this.mVerticalAlignment == 2) {
                // Centred mode uses the layout's first baseline. For example, baseline 40 and icon
                // height 52 give (40 - 52) / 2 + 11 = 5, with integer division truncating -12 / 2
                // to -6.
                transY = ((this.mLayout.getLineBaseline(0) - this.mDrawable.getBounds().height()) / 2) + 10 + 1;
            }
            // The offsets above are relative to the line top, so top is added to get a canvas
            // coordinate.
            int transY2 = transY + top;
            Log.d(TAG, "icon transY: " + transY + " offset:" + transY2);
            canvas.translate(x, (float) transY2);
            this.mDrawable.draw(canvas);
            // Restoring before the text step keeps the icon translation from applying to the
            // layout.
            canvas.restore();
            x += this.mDrawable.getBounds().right;
        }
        int transY3 = y - this.mLayout.getLineBaseline(0);
        Log.d(TAG, "text transY: " + transY3);
        canvas.save();
        canvas.translate(x, (float) transY3);
        this.mLayout.draw(canvas);
        canvas.restore();
    }

    public String getSource() {
        return this.mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    /**
     * Collects text, color, size, background, shadow, icon and alignment, then turns them into one
     * ImageTextSpan. Each setter returns the builder for chaining.
     */
    public static class Builder {
        public static final int DEFAULT_TEXT_SIZE = 14;
        public int mBackgroundColor = 0;
        public CharSequence mText;
        public int mTextColor;
        public int mTextSize;
        public final String mSource;
        public Drawable mIcon;
        public float mShadowLayerRadius;
        public float mShadowLayerDx;
        public float mShadowLayerDy;
        public int mShadowLayerColor;
        /**
         * Defaults to 0, the bottom-aligned case in draw.
         */
        @AlignmentType
        public int mVerticalAlignment = 0;

        /**
         * Needs the application context from AppContextHolder to turn the default 14 sp into
         * pixels, so the holder must be ready before a builder is made.
         */
        public Builder(@NonNull String source, @NonNull CharSequence text) {
            this.mText = text;
            Context context = AppContextHolder.get().getAppContext();
            this.mTextSize = ViewUtil.sp2px(context, 14.0f);
            this.mSource = source;
        }

        public Builder setBackgroundColor(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
            return this;
        }

        public Builder setTextColor(int textColor) {
            this.mTextColor = textColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.mTextSize = textSize;
            return this;
        }

        public Builder setIconDrawable(Drawable iconDrawable) {
            this.mIcon = iconDrawable;
            return this;
        }

        public Builder setVerticalAlignment(@AlignmentType int verticalAlignment) {
            this.mVerticalAlignment = verticalAlignment;
            return this;
        }

        public Builder setShadowLayer(float shadowLayerRadius, float shadowLayerDx, float shadowLayerDy, int shadowLayerColor) {
            this.mShadowLayerRadius = shadowLayerRadius;
            this.mShadowLayerDx = shadowLayerDx;
            this.mShadowLayerDy = shadowLayerDy;
            this.mShadowLayerColor = shadowLayerColor;
            return this;
        }

        @NonNull
        private TextPaint getTextPaint() {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            return new TextPaint(1);
        }

        public ImageTextSpan buildLayoutSpan() {
            TextPaint textPaint = getTextPaint();
            textPaint.setTextSize((float) this.mTextSize);
            // Text that is not already Spannable is copied into a SpannableString. Text that is
            // Spannable is used directly, so a background span lands on the caller's own object.
            Spannable spannable = !(this.mText instanceof Spannable) ? new SpannableString(this.mText) : (Spannable) this.mText;
            float desiredWidth = StaticLayout.getDesiredWidth(spannable, textPaint);
            // Empty text measures 0 wide, so the width falls back to the text size in pixels.
            if (desiredWidth < 1.0f) {
                desiredWidth = (float) this.mTextSize;
            }
            // Color 0 means no background. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the span
            // covers the whole text.
            if (this.mBackgroundColor != 0) {
                spannable.setSpan(new BackgroundColorSpan(this.mBackgroundColor), 0, spannable.length(), 33);
            }
            // mTextColor stays 0 unless setTextColor is called, and color 0 is fully transparent.
            textPaint.setColor(this.mTextColor);
            textPaint.setStyle(Paint.Style.FILL);
            // A shadow is set only when the radius is positive; the default 0 leaves the paint
            // without one.
            if (this.mShadowLayerRadius > 0.0f) {
                textPaint.setShadowLayer(this.mShadowLayerRadius, this.mShadowLayerDx, this.mShadowLayerDy, this.mShadowLayerColor);
            }
            VideoDetailViewModel layoutBuilder = VideoDetailViewModel.obtain(spannable, 0, spannable.length(), textPaint, (int) Math.ceil((double) desiredWidth));
            layoutBuilder.setFlag(true);
            if (this.mIcon != null) {
                // The icon becomes a square 10 pixels larger than the text size; for example, 42
                // px text gives 52 by 52 bounds. setBounds changes the caller's drawable itself.
                int iconSize = this.mTextSize + 10;
                this.mIcon.setBounds(0, 0, iconSize, iconSize);
            }
            return new ImageTextSpan(layoutBuilder.build(), this.mSource, this.mIcon, this.mVerticalAlignment);
        }
    }

    /**
     * Marks int fields and parameters that hold one of the ALIGN_ values.
     */
    public @interface AlignmentType {
    }
}
