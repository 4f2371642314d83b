/*
 * Turns text into one replacement span that draws it as a prebuilt text layout. BubbleSpanBuilder
 * gathers colours, size, background and shadow. buildLayoutSpan then measures the text, lays it
 * out at its measured width and wraps the result in a BubbleLayoutSpan. The span draws that layout
 * on the host line's baseline, uses a pressed colour while a view reports it pressed, and rebuilds
 * the layout when the host text size changes.
 */
package com.velbeno.gifshow.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import b.c.c_2;

import com.velbeno.gifshow.melrivan.util.PressedSpan;
import com.velbeno.gifshow.util.emoji.EmojiHelper;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

import java.util.regex.Pattern;

public class BubbleHelper {
    public static final String AT_USERID_PARAMETER = "{user_id}";
    public static Pattern PATTERN_AT_PARSER = Pattern.compile("(@[^@\\(]+?)\\(O(\\d+)\\)");

    public static BubbleLayoutSpan build(String source, CharSequence text, int textColor, int textPressedColor) {
        return new BubbleSpanBuilder(source, text).setTextColor(textColor).setTextPressedColor(textPressedColor).buildLayoutSpan();
    }

    public static class BubbleSpanBuilder {

        public float mShadowLayerRadius;

        public final String mSource;

        public float mShadowLayerDx;

        public float mShadowLayerDy;

        public int mShadowLayerColor;

        public int mTextColor;

        public int mTextPressedColor;

        public int mBackgroundColor = 0;

        public CharSequence mText;

        public int mTextSize;

        public BubbleSpanBuilder(@NonNull String source, @NonNull CharSequence text) {
            this.mText = text;
            // The default size is 14sp converted to pixels against the application context;
            // setTextSize replaces it with a raw pixel value.
            this.mTextSize = ViewUtil.sp2px(AppContextHolder.get().getAppContext(), 14.0f);
            this.mSource = source;
        }

        public BubbleSpanBuilder setBackgroundColor(int backgroundColor) {
            this.mBackgroundColor = backgroundColor;
            return this;
        }

        public BubbleSpanBuilder setTextPressedColor(int textPressedColor) {
            this.mTextPressedColor = textPressedColor;
            return this;
        }

        @NonNull
        private TextPaint getTextPaint() {
            return new TextPaint(1);
        }

        public BubbleSpanBuilder setTextColor(int textColor) {
            this.mTextColor = textColor;
            return this;
        }

        public BubbleLayoutSpan buildLayoutSpan() {
            TextPaint textPaint = getTextPaint();
            textPaint.setTextSize(this.mTextSize);
            CharSequence charSequence = this.mText;
            // An existing Spannable is used as is, so the caller's own text object receives the
            // emoji update and background span below; other text is copied.
            Spannable spannable = charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence);
            EmojiHelper.simpleUpdate(spannable);
            float desiredWidth = StaticLayout.getDesiredWidth(spannable, textPaint);
            // Empty text measures under one pixel, so the text size is used instead to keep the
            // layout width positive; for example, 0 becomes 42 at 42px text.
            if (desiredWidth < 1.0f) {
                desiredWidth = this.mTextSize;
            }
            int backgroundColor = this.mBackgroundColor;
            // A colour of 0 means no background, so a fully transparent value can't be requested;
            // otherwise the span covers the whole text.
            if (backgroundColor != 0) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), 0, spannable.length(), 33);
            }
            textPaint.setColor(this.mTextColor);
            textPaint.setStyle(Paint.Style.FILL);
            float shadowRadius = this.mShadowLayerRadius;
            // A shadow is applied only for a positive radius, so a builder without setShadowLayer
            // draws none.
            if (shadowRadius > 0.0f) {
                textPaint.setShadowLayer(shadowRadius, this.mShadowLayerDx, this.mShadowLayerDy, this.mShadowLayerColor);
            }
            // The layout width is the measured width rounded up, e.g. 83.2 becomes 84, so the text
            // never gets less room than it measured.
            c_2 layoutBuilder = c_2.a(spannable, 0, spannable.length(), textPaint, (int) Math.ceil(desiredWidth));
            layoutBuilder.a(true);
            return new BubbleLayoutSpan(layoutBuilder.a(), this.mSource, this.mTextColor, this.mTextPressedColor);
        }

        public BubbleSpanBuilder setTextSize(int textSize) {
            this.mTextSize = textSize;
            return this;
        }

        public BubbleSpanBuilder setShadowLayer(float radius, float dx, float dy, int color) {
            this.mShadowLayerRadius = radius;
            this.mShadowLayerDx = dx;
            this.mShadowLayerDy = dy;
            this.mShadowLayerColor = color;
            return this;
        }
    }

    /**
     * Draws its StaticLayout in place of the characters it covers; getSize may replace mLayout,
     * and the pressed flag changes only the colour used on the next draw.
     */
    public static class BubbleLayoutSpan extends ReplacementSpan implements PressedSpan {

        public StaticLayout mLayout;

        public String mSource;

        public boolean mIsPressed = false;

        public int mTextColor;

        public int mTextPressedColor;

        public BubbleLayoutSpan(StaticLayout staticLayout, String source, int textColor, int textPressedColor) {
            this.mLayout = staticLayout;
            this.mSource = source;
            this.mTextColor = textColor;
            this.mTextPressedColor = textPressedColor;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            TextPaint layoutPaint = this.mLayout.getPaint();
            // The pressed colour applies only when pressed and non-zero; 0 means none was given,
            // so the normal colour is kept.
            if (!this.mIsPressed || this.mTextPressedColor == 0) {
                layoutPaint.setColor(this.mTextColor);
            } else {
                layoutPaint.setColor(this.mTextPressedColor);
            }
            canvas.save();
            // The offset reduces to y minus the first line's baseline, which puts the layout's
            // first baseline on y; with y = 40 and a baseline of 30, the layout is drawn from 10.
            canvas.translate(x, (y - top) - this.mLayout.getLineBaseline(0) + top);
            this.mLayout.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
            TextPaint layoutPaint = this.mLayout.getPaint();
            // The layout follows the host paint's size; other attributes are copied only when the
            // size differs, so a typeface change at the same size is not picked up.
            if (layoutPaint.getTextSize() != paint.getTextSize()) {
                layoutPaint.setTextSize(paint.getTextSize());
                if (paint instanceof TextPaint) {
                    layoutPaint.density = ((TextPaint) paint).density;
                }
                layoutPaint.setTextScaleX(paint.getTextScaleX());
                layoutPaint.setTextAlign(Paint.Align.LEFT);
                layoutPaint.setTypeface(paint.getTypeface());
                layoutPaint.setFakeBoldText(paint.isFakeBoldText());
                int ceil = (int) Math.ceil(StaticLayout.getDesiredWidth(this.mLayout.getText(), layoutPaint));
                if (ceil != this.mLayout.getWidth()) {
                    c_2 layoutBuilder = c_2.a(this.mLayout.getText(), 0, this.mLayout.getText().length(), layoutPaint, ceil);
                    layoutBuilder.a(true);
                    this.mLayout = layoutBuilder.a();
                }
            }
            return this.mLayout.getWidth();
        }

        public String getSource() {
            return this.mSource;
        }

        @Override
        public void setPressed(View view, boolean pressed) {
            this.mIsPressed = pressed;
            // Invalidating makes the view redraw, so draw picks up the new colour.
            view.invalidate();
        }

        public void setSource(String source) {
            this.mSource = source;
        }
    }
}
