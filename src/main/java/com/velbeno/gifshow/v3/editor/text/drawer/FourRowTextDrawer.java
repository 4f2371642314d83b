/*
 * Lays out edit text at a fixed font size. The lines are split by a FourRowTextDivider that may
 * not shrink the text. Width is the widest measured line, or the default text when there are no
 * lines. Height comes from the line-count overload of getTextAreaHeight. updateText reports
 * whether the divider dropped characters. adjustLinesWithEditorRect re-splits the text when the
 * scaled container is wider or taller than the editor rect, and cuts the current text by the
 * divider's out-of-limit count.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.text.divider.FourRowTextDivider;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

public abstract class FourRowTextDrawer extends BaseSingleEditTextDrawer {
    /**
     * Seven copies of SINGLE_TEXT; testMaxTextWidth measures this string as the reference width of
     * one full line.
     */
    public static final String MAX_TEXT_SIZE_LINE = "啊啊啊啊啊啊啊";
    public static final String SINGLE_TEXT = "啊";
    public static final int FOUR_ROW_DEFAULT_TEXT_SIZE = CommonUtil.dimen(R.dimen.four_row_drawer_default_text_size);
    public static final int FOUR_LINE = 4;
    public static final int DEFAULT_TOP_BOTTOM_LIMIT = 96;
    public static final int HANSANS_BOLD_HEIGHT_OFFSET = -CommonUtil.dip2px(6.5f);
    /**
     * When false, adjustLinesWithEditorRect returns at once and leaves the lines and current text
     * unchanged.
     */
    public boolean mEnableAdjustLinesWidthEditorRect = true;

    public FourRowTextDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    @Override
    public float getTextAreaHeight() {
        // An empty line array still reserves the height of one line, so an empty editor keeps a
        // visible box.
        if (mTextChangeParam.getLines().length == 0) {
            return getTextAreaHeight(1);
        } else {
            return getTextAreaHeight(mTextChangeParam.getLines().length);
        }
    }

    @Override
    public float getTextAreaWidth() {
        String[] lines;
        float maxLineWidth = 0;
        // Falls back to the default text only when there are no lines, and returns 0 when there is
        // neither.
        if (!isLinesEmpty()) {
            lines = mTextChangeParam.getLines();
            float c;
            for (String line : lines) {
                c = mTextPaint.measureText(line, 0, line.length());
                if (c > maxLineWidth) {
                    maxLineWidth = c;
                }
            }
        } else if (hasDefaultText()) {
            maxLineWidth = mTextPaint.measureText(mTextDrawConfigParam.getDefaultText());
        }
        return maxLineWidth;
    }

    @Override
    public void initParam(TextDrawConfigParam textDrawConfigParam) {

    }

    @Override
    public boolean updateText(@NonNull String text, float newScale) {
        // The base update runs first, so the divider's out-of-limit count reflects this text; true
        // means part of the input did not fit.
        super.updateText(text, newScale);
        return mDivider.getOutOfLimitCharacterCount() > 0;
    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void initDivider() {
        mDivider = new FourRowTextDivider(mTextDrawConfigParam, mTextChangeParam);
        // Text size is locked, so overflowing input must be wrapped or cut by the divider rather
        // than shrunk.
        mDivider.setCanAdjustTextSize(false);
    }

    /**
     * Checks width first and then height against the editor rect in screen pixels, re-splitting
     * oldText with the divider each time a scaled container dimension overflows.
     */
    private void adjustLinesWithEditorRect(int editorRectWidth, int editorRectHeight, float scale, String oldText) {
        if (!mEnableAdjustLinesWidthEditorRect) {
            return;
        }
        mTextChangeParam.setOriginText(oldText);
        // Math.ceil makes a fractional overflow count; for example, with scale 1.5, a container of
        // 150 becomes 225, which exceeds a 220 rect, so maxWidth becomes ceil(220 / 1.5) = 147.
        int containerWidth = (int) Math.ceil(getContainerWidth() * scale);
        int maxWidth = mTextChangeParam.getRealMaxWidth();
        if (containerWidth > editorRectWidth) {
            maxWidth = (int) Math.ceil(editorRectWidth / scale);
            // The count is reset before splitting so a stale value from an earlier split is not
            // subtracted from oldText.
            mDivider.setOutOfLimitCharacterCount(0);
            mTextChangeParam.setLines(((FourRowTextDivider) mDivider).splitLinesWithLineBreak(maxWidth, oldText, mTextPaint));
            if (mDivider.getOutOfLimitCharacterCount() > 0) {
                // Drops the overflow from the end; with 10 characters and 3 out of limit, the
                // first 7 are kept.
                mTextChangeParam.setCurrentText(oldText.substring(0,
                        oldText.length() - mDivider.getOutOfLimitCharacterCount()));
            } else {
                mTextChangeParam.setCurrentText(oldText);
            }
        }
        int containerHeight = (int) Math.ceil(getContainerHeight() * scale);
        if (containerHeight > editorRectHeight) {
            limitAllowedLineSize(scale);
            mDivider.setOutOfLimitCharacterCount(0);
            // maxWidth is the narrowed width if the width branch ran, otherwise getRealMaxWidth(),
            // so both limits apply to this split.
            mTextChangeParam.setLines(((FourRowTextDivider) mDivider).splitLinesWithLineBreak(maxWidth, oldText, mTextPaint));
            if (mDivider.getOutOfLimitCharacterCount() > 0) {
                mTextChangeParam.setCurrentText(oldText.substring(0,
                        oldText.length() - mDivider.getOutOfLimitCharacterCount()));
            } else {
                mTextChangeParam.setCurrentText(oldText);
            }

        }
    }

    @Override
    public int testMaxTextWidth() {
        // Reference line width plus the left and right text padding.
        return (int) (mTextPaint.measureText(MAX_TEXT_SIZE_LINE) + mTextDrawConfigParam.getTextPadding().left
                + mTextDrawConfigParam.getTextPadding().right);
    }

    /**
     * Static, so text can be measured at a given size with the bold HanSans typeface and centred
     * alignment without a drawer instance.
     */
    public static TextPaint buildMeasureTextPaint(int size) {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(size);
        textPaint.setTypeface(AdvEditUtil.getHanSansBold());
        return textPaint;
    }

    /**
     * Same computation as getTextAreaWidth: the widest measured line, else the default text width,
     * else 0.
     */
    public float getMaxLineWidth() {
        float maxLineLength = 0;
        if (!isLinesEmpty()) {
            String[] lines = mTextChangeParam.getLines();
            for (String line : lines) {
                float lineLength = mTextPaint.measureText(line, 0, line.length());
                if (lineLength > maxLineLength) {
                    maxLineLength = lineLength;
                }
            }
        } else if (hasDefaultText()) {
            maxLineLength = mTextPaint.measureText(mTextDrawConfigParam.getDefaultText());
        }
        return maxLineLength;
    }
}
