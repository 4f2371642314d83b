/*
 * Measures and paints a sticker's text block, which is padded text lines drawn over a background
 * that each subclass supplies, either onto a given canvas or into a new bitmap sized to the padded
 * text area. updateText is the entry point for edits: it fixes how many lines fit the real max
 * height at the current scale, lets the divider split the text into lines, trims characters the
 * divider reports as over the limit, and stores the result in mTextChangeParam. drawText then
 * reads those stored lines, or falls back to a faint hint text when they are empty. Line height,
 * area height and container size all derive from mTextPaint's font metrics plus a line space
 * scaled by text size, so changing the paint or config changes every size the class reports.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.font.FontEnv;
import com.velbeno.gifshow.v3.editor.font.repo.FontLineSpaceManager;
import com.velbeno.gifshow.v3.editor.text.divider.TextLineDivider;
import com.velbeno.gifshow.v3.editor.text.model.AdapterConfig;
import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParamKt;
import com.velbeno.gifshow.v3.editor.text.widget.TextDrawerLayout;
import com.velbeno.utility.FontUtils;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

import kotlin.Pair;

public abstract class BaseTextDrawer implements EditTextPainter {
    public static final int TEXT_ALPHA = 255;
    /**
     * Alpha values for the hint text: getDefaultTextAlpha picks the dark value for black text and
     * the light value for any other color.
     */
    public static final int DEFAULT_TEXT_ALPHA_DARK = 25;
    public static final int DEFAULT_TEXT_ALPHA_LIGHT = 76;

    /**
     * Replaced as a whole by updateTextFont, so callers should not keep the old reference.
     */
    public TextDrawConfigParam mTextDrawConfigParam;
    /**
     * Mutable per-edit state that updateText writes and drawText reads: current lines, scale, real
     * max size and allowed line count.
     */
    public TextChangeParam mTextChangeParam = new TextChangeParam();


    public TextDrawerLayout mTextDrawerLayout;

    public Typeface mTextTypeface = Typeface.DEFAULT_BOLD;

    public Paint mBackGroundPaint = new Paint();
    public TextPaint mTextPaint = new TextPaint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    public TextLineDivider mDivider;

    /**
     * Same character that measureTextLineWidth repeats to estimate how wide a line of N characters
     * is.
     */
    public static final String SINGLE_TEXT = "\u554a";
    /**
     * updateText only stores a scale greater than zero, so passing this value keeps the previous
     * scale.
     */
    public static final int INVALID_SCALE = -1;
    public static final String TAG = "BaseTextDrawer";

    public abstract void initDivider();

    public BaseTextDrawer() {}

    /**
     * Order matters: the real limits are set first, then initParam lets a subclass change fields
     * such as mTextTypeface before both paints copy that typeface, and initDivider runs last so a
     * divider can rely on the configured paints.
     */
    public BaseTextDrawer(TextDrawConfigParam textDrawConfigParam) {
        this.mTextDrawConfigParam = textDrawConfigParam;
        this.setRealMaxDimension(textDrawConfigParam.getMaxWidth(), textDrawConfigParam.getMaxHeight());
        mTextChangeParam.setRealMaxLinesSize(textDrawConfigParam.getDefaultMaxLinesSize());
        this.initParam(textDrawConfigParam);
        this.initBackgroundPaint();
        this.initTextPaint();
        this.initDivider();
    }

    /**
     * Hook called from the constructor before the paints are set up; subclass fields with
     * initializers are not yet assigned when it runs.
     */
    public void initParam(TextDrawConfigParam param) {

    }

    public abstract float getTextAreaWidth();

    public abstract float getTextAreaHeight();

    public float getComputeHeightOffset() {
        return 0;
    }

    public void initBackgroundPaint() {
        this.mBackGroundPaint.setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.mBackGroundPaint.setAntiAlias(true);
        this.mBackGroundPaint.setDither(true);
        this.mBackGroundPaint.setSubpixelText(true);
        this.mBackGroundPaint.setTypeface(mTextTypeface);
    }

    public void initTextPaint() {
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setColor(this.mTextDrawConfigParam.getTextColor());
        this.mTextPaint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign()));
        this.mTextPaint.setTextSize((float) this.mTextDrawConfigParam.getDefaultTextSize());
        this.mTextPaint.setTypeface(mTextTypeface);
    }

    public float getTextLineHeight() {
        // Font ascent is negative, so descent minus ascent is the glyph height; the configured
        // line space is scaled by lineSpaceFactor so it shrinks and grows with the text size.
        return this.mTextPaint.getFontMetrics().descent - this.getFontAscent() + this.mTextDrawConfigParam.getFinalLineSpace() * this.lineSpaceFactor();
    }

    @Override
    public void drawAllSync(Canvas canvas) {
        this.drawBackground(canvas, false);
        this.drawText(canvas, false);
    }

    @Override
    @NonNull
    public Bitmap drawAllSync() {
        // Bitmap.createBitmap throws when a dimension is zero or negative, so the container must
        // have a positive truncated size.
        Bitmap bitmap = Bitmap.createBitmap(this.getContainerWidth(), this.getContainerHeight(), Bitmap.Config.ARGB_8888);
        this.drawAllSync(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    public abstract void drawBackground(Canvas canvas, boolean exportFrame);

    @Override
    public boolean drawText(Canvas canvas, boolean exportFrame) {
        canvas.save();
        this.initCanvas(canvas);
        Paint mockPaint = this.getMockPaint();
        // First baseline is the top padding minus the (negative) ascent, e.g. padding 19 and
        // ascent -30 give a baseline at 49.
        float h = (float) this.mTextDrawConfigParam.getTextPadding().top - mockPaint.getFontMetrics().ascent;
        int lineCount;
        if (!this.isLinesEmpty()) {
            this.loadTextDrawParam();
            // The paint is copied again because loadTextDrawParam changed mTextPaint's alpha after
            // the first copy.
            mockPaint = this.getMockPaint();
            String[] lines = this.mTextChangeParam.getLines();
            lineCount = lines.length;

            for(int index = 0; index < lineCount; ++index) {
                String s = lines[index];
                canvas.drawText(s, 0.0F, h, mockPaint);
                // Each later baseline moves down by one full line height, which includes the
                // scaled line space.
                h += this.getTextLineHeight();
            }
        } else if (this.hasDefaultText()) {
            // Only reached when there are no lines; the hint is drawn as one line at reduced
            // alpha.
            this.loadDefaultTextDrawParam();
            mockPaint = this.getMockPaint();
            canvas.drawText(this.mTextDrawConfigParam.getDefaultText(), 0.0F, h, mockPaint);
        }

        canvas.restore();
        return true;
    }

    public int getDefaultTextAlpha() {
        return this.mTextDrawConfigParam.getTextColor() == Color.BLACK ? 25 : 76;
    }

    public void loadTextDrawParam() {
        this.mTextPaint.setAlpha(255);
    }


    public void loadDefaultTextDrawParam() {
        this.mTextPaint.setAlpha(this.getDefaultTextAlpha());
    }


    public void initCanvas(Canvas canvas) {
        // The mock paint's alignment makes x = 0 the left edge, center or right edge of a line, so
        // the canvas is moved to that point of the text area; e.g. width 300 with padding 20 and
        // 20 centers at (300 - 20 + 20) / 2 = 150.
        switch (TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign())) {
            case CENTER:
                canvas.translate(((float)(this.getContainerWidth() - this.mTextDrawConfigParam.getTextPadding().right) + (float)this.mTextDrawConfigParam.getTextPadding().left) / 2.0F, 0.0F);
                break;
            case RIGHT:
                canvas.translate((float)this.getContainerWidth() - (float)this.mTextDrawConfigParam.getTextPadding().right, 0.0F);
                break;
            default:
                canvas.translate((float)this.mTextDrawConfigParam.getTextPadding().left, 0.0F);
        }

    }

    public int getContainerWidth() {
        // Area plus horizontal padding, truncated to int; getContainerHeight does the same with
        // vertical padding.
        return (int)(this.getTextAreaWidth() + (float)this.mTextDrawConfigParam.getTextPadding().left + (float)this.mTextDrawConfigParam.getTextPadding().right);
    }

    public int getContainerHeight() {
        return (int)(this.getTextAreaHeight() + (float)this.mTextDrawConfigParam.getTextPadding().top + (float)this.mTextDrawConfigParam.getTextPadding().bottom);
    }

    public TextChangeParam getTextChangeParam() {
        return this.mTextChangeParam;
    }

    @Override
    public Pair<Float, Float> getContentDimension() {
        // One extra scaled line space is added to the height only when the adapter flag asks for
        // it, and then either for any line count or only when there is more than one line.
        float h = (AdapterConfig.sAddExtraLineSpaceInHeight && (AdapterConfig.sAddLineSpaceIgnoreLineCount || this.mTextChangeParam.getLines().length > 1)) ? (float)this.mTextDrawConfigParam.getFinalLineSpace() * this.lineSpaceFactor() : 0.0F;
        return new Pair(1.0F * (float)this.getContainerWidth(), (float)this.getContainerHeight() + h);
    }

    @Override
    public void setRealMaxDimension(int realMaxWidthWhenEdit, int realMaxHeightWhenEdit) {
        this.mTextChangeParam.setRealMaxWidth(realMaxWidthWhenEdit);
        this.mTextChangeParam.setRealMaxHeight(realMaxHeightWhenEdit);
    }

    public void setScale(float newScale) {
    }

    // Keeps the largest line count whose padded, scaled height still fits the real max height
    public void limitAllowedLineSize(float scale) {
        byte result = 1;

        int lineHeight;
        // Starts at one line and grows while the next count, with padding and scale, still fits;
        // the result is never below 1 or above the default max line count. With scale 1 and a real
        // max height that holds 2 lines but not 3, the loop stops at 2.
        for(lineHeight = result; lineHeight < this.mTextDrawConfigParam.getDefaultMaxLinesSize() && (int) Math.ceil((double)((this.getTextAreaHeight(lineHeight + 1) + (float)this.mTextDrawConfigParam.getTextPadding().top + (float)this.mTextDrawConfigParam.getTextPadding().bottom) * scale)) <= this.mTextChangeParam.getRealMaxHeight(); ++lineHeight);

        this.mTextChangeParam.setRealMaxLinesSize(lineHeight);
    }

    @Override
    public boolean updateText(@NonNull String text, float scale) {
        if (scale > 0.0F) {
            this.mTextChangeParam.setScale(scale);
        }

        this.mTextChangeParam.setOriginText(text);
        // Text size is reset to the default before splitting so a previous edit's size does not
        // change where lines break.
        this.mTextPaint.setTextSize((float)this.mTextDrawConfigParam.getDefaultTextSize());
        // The count is cleared so an overflow left from the previous call is not mistaken for one
        // in this call.
        this.mDivider.setOutOfLimitCharacterCount(0);
        this.limitAllowedLineSize(this.mTextChangeParam.getScale());
        String[] lines = this.mDivider.splitLines(text, this.mTextPaint);
        if (this.mDivider.getOutOfLimitCharacterCount() > 0) {
            // The divider reported overflow, so the text is split again without that many trailing
            // characters; e.g. 10 characters with 3 over the limit are split as the first 7.
            lines = this.mDivider.splitLines(text.substring(0, text.length() - this.mDivider.getOutOfLimitCharacterCount()), this.mTextPaint);
            if (lines == null) {
                throw new RuntimeException("updateText error");
            }
        }

        this.mTextChangeParam.setLines(lines);
        if (this.mDivider.getOutOfLimitCharacterCount() > 0) {
            // The stored current text drops the same number of trailing characters that the
            // divider reports as over the limit.
            this.mTextChangeParam.setCurrentText(text.substring(0, text.length() - this.mDivider.getOutOfLimitCharacterCount()));
        } else {
            this.mTextChangeParam.setCurrentText(text);
        }

        // True tells the caller that some of the input text was cut off.
        return this.mDivider.getOutOfLimitCharacterCount() > 0;
    }

    public int testMaxTextWidth() {
        return this.mTextChangeParam.getRealMaxWidth();
    }

    public float getFontAscent() {
        return this.mTextPaint.getFontMetrics().ascent;
    }

    public float getTextAreaHeight(int maxLinesNum) {
        // The last line needs no gap below it, so one scaled line space is subtracted; with line
        // height 50 including a space of 10, factor 1 and no offset, 3 lines give 150 - 10 = 140.
        return this.getTextLineHeight() * (float)maxLinesNum + this.getComputeHeightOffset() - (float)this.mTextDrawConfigParam.getFinalLineSpace() * this.lineSpaceFactor();
    }

    public static int measureTextLineWidth(int singleLineTextNum, TextPaint textPaint) {
        StringBuilder hint = new StringBuilder();

        for(int index = 0; index < singleLineTextNum; ++index) {
            hint.append("\u554a");
        }

        // Width is truncated to int pixels by the given paint's current size and typeface.
        return (int)textPaint.measureText(hint.toString());
    }

    public float lineSpaceFactor() {
        // Scales line space relative to a 36dp text size: text at 36dp gives 1, text at 18dp gives
        // 0.5.
        return (float)this.mTextDrawConfigParam.getDefaultTextSize() / (float) CommonUtil.dip2px(36.0F);
    }

    public boolean isLinesEmpty() {
        // Treats a single empty line the same as no lines, so an empty edit shows the hint text.
        return this.mTextChangeParam.getLines().length == 0 || this.mTextChangeParam.getLines().length == 1 && TextUtils.isEmpty(this.mTextChangeParam.getLines()[0]);
    }

    public String getTextFont() {
        return this.mTextDrawConfigParam.getFontFileName();
    }

    public Typeface getTextTypeface() {
        return this.mTextTypeface;
    }

    public TextDrawConfigParam getTextDrawConfigParam() {
        return this.mTextDrawConfigParam.clone();
    }

    public boolean hasDefaultText() {
        return !TextUtils.isEmpty(this.mTextDrawConfigParam.getDefaultText());
    }

    public Paint getMockPaint() {
        // A copy is returned so setting alignment here never changes mTextPaint itself.
        TextPaint tempPaint = new TextPaint(this.mTextPaint);
        tempPaint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign()));
        return tempPaint;
    }

    @Override
    public void layoutText(@NonNull String currentText) {
        // No layout attached means there is nothing to lay out, so the call does nothing.
        if (mTextDrawerLayout == null) {
            return;
        }
        mTextDrawerLayout.layoutText(currentText);
    }

    public void updateTextFont(String fontName) {
        File tempFile = new File(FontEnv.getFontSavePath(), fontName);
        if (TextUtils.isEmpty(fontName)) {
            return;
        }

        Typeface tempTypeface = FontUtils.getFromFile(tempFile);
        // Font and config are only changed when the file loads as a typeface; otherwise the
        // current font stays in place.
        if (tempTypeface != null) {
            mTextTypeface = tempTypeface;
            mBackGroundPaint.setTypeface(tempTypeface);

            // The config is replaced by one carrying the new font name and that font's line space,
            // which changes every line height computed afterwards.
            mTextDrawConfigParam = mTextDrawConfigParam.copyWithFont(fontName, FontLineSpaceManager.getFontSpaceLine(fontName));
            if (mTextDrawerLayout != null) {
                mTextDrawerLayout.updateTextFont(tempTypeface);
            }
        }
    }

    public void updateTextPaint(TextPaint textPaint) {
        // Later draws and measurements use this paint; setup from initTextPaint is not applied to
        // it.
        this.mTextPaint = textPaint;
    }
}
