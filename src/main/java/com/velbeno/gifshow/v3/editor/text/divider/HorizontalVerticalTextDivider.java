/*
 * Splits one string into rows that fit a width limit, and shrinks the text size until the stacked
 * rows also fit a height limit. For each pass, splitLines asks TextLayoutHelper how many
 * characters fit on each row. It collects those counts through limitTextLength, which caps how
 * many rows are kept, and then builds the row strings. It measures them into the inherited
 * mLinesTotalWidth and mLinesTotalHeight fields. Text over the maximum length sets
 * mOutOfLimitCharacterCount and returns null, and a row that cannot be laid out gives an empty
 * array.
 */
package com.velbeno.gifshow.v3.editor.text.divider;

import android.graphics.Paint;

import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class HorizontalVerticalTextDivider extends TextLineDivider {

    public static final String TAG = "HorizontalVerticalTextDivider";

    public HorizontalVerticalTextDivider(TextDrawConfigParam textDrawConfigParam, TextChangeParam textChangeParam) {
        super(textDrawConfigParam, textChangeParam);
    }

    /**
     * Records one row length unless the list already holds the real maximum number of rows, so
     * only the first rows of the text are counted.
     */
    private void limitTextLength(List<Integer> textLenList, int currentTextLen) {
        // don't limit
        if (mTextChangeParam.getRealMaxLinesSize() <= 0) {
            textLenList.add(currentTextLen);
            return;
        }

        // The list size is at least the cap here: with a cap of 2, the third and later row lengths
        // are not recorded.
        if (textLenList.size() > mTextChangeParam.getRealMaxLinesSize() - 1) {
            return;
        }

        textLenList.add(currentTextLen);
    }

    @Override
    public String[] splitLines(String line, Paint paint) {
        if (TextUtils.isEmpty(line)) {
            return new String[0];
        }

        if (mTextDrawConfigParam.getMaxTextLength() > 0
                && line.length() > mTextDrawConfigParam.getMaxTextLength()) {
            // Overflow count, for example 25 characters with a maximum of 20 gives 5; null tells
            // the caller there are no lines to show.
            mOutOfLimitCharacterCount = line.length() - mTextDrawConfigParam.getMaxTextLength();
            return null;
        }

        List<Integer> lineLengthList = new LinkedList<>();
        float currentTextSize = paint.getTextSize();
        // Rows may use only the maximum width minus the left and right text padding.
        int limitWidth = mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right;

        // Each pass re-splits at the current size. The loop ends when the height fits, when the
        // size may not be adjusted or is already at the minimum, or when a layout step fails.
        while (true) {
            // adjust textSize
            currentTextSize = Math.max(Math.min(currentTextSize, mTextDrawConfigParam.getDefaultTextSize()),
                    mTextDrawConfigParam.getMinTextSize());

            // Cleared so each pass records row lengths only for its own text size.
            lineLengthList.clear();

            int start = 0;
            do {
                int currentDisplayTextCount =
                        TextLayoutHelper.getTextLengthInHorizontalMode(line, start, limitWidth, currentTextSize,
                                true, paint);
                // current row have over limitWidth single word, maybe width error
                if (currentDisplayTextCount == -1) {
                    Log.e(TAG,
                            "splitLinesByFirstHorizontalAfterVertical "
                                    + "text :" + (line) + "scale mode:" + 4
                                    + " current text size : " + currentTextSize
                                    + " limitWidth :" + limitWidth);
                    return new String[0];
                }
                // can't display new char
                if (currentDisplayTextCount == 0) {
                    return new String[0];
                }

                limitTextLength(lineLengthList, currentDisplayTextCount);

                // The next row starts right after the characters just placed, and the do-while
                // stops once every character belongs to a row.
                start = start + currentDisplayTextCount;

            } while (start < line.length());

            String[] splitLines = TextLayoutHelper.getLinesInHorizontalMode(line, lineLengthList, true);
            // Each row adds one font height (descent minus the negative ascent), measured with the
            // paint's current settings.
            float charHeight = (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
            // Reset because these fields hold only the result of the latest pass.
            mLinesTotalWidth = 0;
            mLinesTotalHeight = 0;
            // compute total width and height
            for (String subLine : splitLines) {
                mLinesTotalWidth = Math.max(mLinesTotalWidth, (int) Math.ceil(paint.measureText(subLine)));
                mLinesTotalHeight += charHeight;
            }

            // compute finished
            if (mLinesTotalHeight <= mTextChangeParam.getRealMaxHeight()) {
                return splitLines;
            }

            // When the size may not change, the rows are returned even though they are too tall.
            if (!mCanAdjustTextSize) {
                return splitLines;
            }

            if (currentTextSize <= mTextDrawConfigParam.getMinTextSize()) {
                return splitLines;
            }

            // Shrinks by 10% per pass and then clamps to the minimum. For example, with a minimum
            // of 30: 40 becomes 36, then 32.4, then 29.16 clamped to 30; if that pass is still too
            // tall, the minimum check returns it.
            currentTextSize = currentTextSize * 0.9F;

            // adjust text size
            currentTextSize = Math.max(Math.min(currentTextSize, mTextDrawConfigParam.getDefaultTextSize()),
                    mTextDrawConfigParam.getMinTextSize());

        }
    }
}
