/*
 * Splits text into lines that fit a fixed box, first shrinking the font and then growing the box
 * until the lines' total height fits. The public splitLines drives the retry loop, and the private
 * overload breaks text into width-limited lines through TextLayoutHelper. The base class's
 * computeSizes stores the measured totals that the loop checks.
 */
package com.velbeno.gifshow.v3.editor.text.divider;

import android.graphics.Paint;

import com.velbeno.bugly.Bugly;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class FixedSizeTextDivider extends TextLineDivider {
    public static final String TAG = "FixedSizeTextDivider";

    public FixedSizeTextDivider(TextDrawConfigParam textDrawConfigParam, TextChangeParam textChangeParam) {
        super(textDrawConfigParam, textChangeParam);
    }

    /**
     * Text longer than a positive maximum length is rejected with null, recording the excess, e.g.
     * 25 characters against a maximum of 20 gives 5.
     */
    public String[] splitLines(String text, Paint paint) {
        if (this.mTextDrawConfigParam.getMaxTextLength() > 0 && text.length() > this.mTextDrawConfigParam.getMaxTextLength()) {
            this.mOutOfLimitCharacterCount = text.length() - this.mTextDrawConfigParam.getMaxTextLength();
            return null;
        }
        // The width and height left for glyphs exclude the padding on each side.
        int realWidth = (this.mTextChangeParam.getRealMaxWidth() - this.mTextDrawConfigParam.getTextPadding().left) - this.mTextDrawConfigParam.getTextPadding().right;
        int realHeight = (this.mTextChangeParam.getRealMaxHeight() - this.mTextDrawConfigParam.getTextPadding().top) - this.mTextDrawConfigParam.getTextPadding().bottom;
        float textSize = paint.getTextSize();
        while (true) {
            String[] lines = splitLines(text, textSize, realWidth, paint);
            if (lines == null) {
                DebugUtil.logError(new RuntimeException("FixedSizeTextDivider failed to split lines, text = " + text + ", text size = " + textSize + ", container width = " + realWidth));
                return new String[0];
            } else if (this.mLinesTotalHeight <= realHeight) {
                return lines;
            } else {
                // Shrinks by 10 percent, clamped between the minimum and default sizes, e.g. with
                // default 40 and minimum 30: 40, 36, 32.4, then 30. Once the size is at the
                // minimum, or when the minimum is 1, the other branch runs.
                if (!(textSize <= this.mTextDrawConfigParam.getMinTextSize()) && this.mTextDrawConfigParam.getMinTextSize() != 1) {
                    textSize = Math.max(Math.min(LINE_FONT_DECREASE_FACTOR * textSize, this.mTextDrawConfigParam.getDefaultTextSize()), this.mTextDrawConfigParam.getMinTextSize());
                } else {
                    // Text size can no longer shrink, so enlarge the container instead
                    if (this.mCanAdjustWidth) {
                        realWidth = (int) (((float) realWidth) * 1.1f);
                    }
                    // The +1 keeps small heights growing: 5 × 1.1 truncates back to 5 and the loop
                    // would never end, so 6 is used instead.
                    realHeight = Math.max((int) (((float) realHeight) * 1.1f), realHeight + 1);
                }
            }
        }
    }

    /**
     * Returns an empty array for empty text without updating the stored sizes, or null when a line
     * cannot be measured.
     */
    private String[] splitLines(String text, float textSize, int sizeLimit, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        List<Integer> charNums = new LinkedList<>();
        int startPos = 0;
        do {
            int num = TextLayoutHelper.getTextLengthInHorizontalMode(text, startPos, sizeLimit, textSize, true, paint);
            if (num == -1) {
                Log.e(TAG, "splitLines startPos:" + startPos + ",width:" + sizeLimit + ",textSize:" + textSize);
                return null;
            } else if (num == 0) {
                Bugly.postCatchedException(new TextLayoutHelper.TextLayoutSplitTextException("splitLines text :" + text + "scale mode : 0 current text size : " + textSize + " width :" + sizeLimit));
                return null;
            } else {
                charNums.add(Integer.valueOf(num));
                startPos += num;
            }
        } while (startPos < text.length());
        // charNums holds the characters per line, e.g. [8, 8, 3] for 19 characters; the lines are
        // cut from it and then measured.
        String[] lines = TextLayoutHelper.getLinesInHorizontalMode(text, charNums, true);
        computeSizes(paint, lines);
        return lines;
    }
}
