/*
 * Splits text into width-limited lines and lowers the font size until the stacked lines plus
 * vertical padding fit the maximum height, or the size reaches its minimum. Unlike the fixed-size
 * divider, the box never grows. The height total is computed inline with the padding included, not
 * through computeSizes.
 */
package com.velbeno.gifshow.v3.editor.text.divider;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.widget.adv.util.TextLayoutHelper;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import java.util.LinkedList;
import java.util.List;

public class HorizontalAdjustableTextDivider extends TextLineDivider {
    public static final String TAG = "HorizontalAdjustableTextDivider";

    public HorizontalAdjustableTextDivider(TextDrawConfigParam textDrawConfigParam, TextChangeParam textChangeParam) {
        super(textDrawConfigParam, textChangeParam);
    }

    @NonNull
    public String[] splitLines(String text, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return new String[0];
        }
        List<Integer> charNums = new LinkedList<>();
        float finalTextSize = paint.getTextSize();
        while (true) {
            // Each pass clamps the size to the range from minimum to default, so the unbounded
            // shrink at the loop's end still lands on the minimum. For example, with default 40
            // and minimum 30 the sizes run 40, 36, 32.4, then 29.16 raised to 30, which is the
            // last pass.
            finalTextSize = Math.max(Math.min(finalTextSize, this.mTextDrawConfigParam.getDefaultTextSize()), this.mTextDrawConfigParam.getMinTextSize());
            charNums.clear();
            int startPos = 0;
            do {
                // The line width is the maximum width minus horizontal padding, and a -1 result
                // makes the whole split return an empty array.
                int num = TextLayoutHelper.getTextLengthInHorizontalMode(text, startPos, (this.mTextChangeParam.getRealMaxWidth() - this.mTextDrawConfigParam.getTextPadding().left) - this.mTextDrawConfigParam.getTextPadding().right, finalTextSize, true, paint);
                if (num == -1) {
                    Log.e(TAG, "splitLinesByOneSideExtension startPos:" + startPos + ",sizeLimit:" + this.mTextChangeParam.getRealMaxWidth() + ",textSize:" + finalTextSize);
                    return new String[0];
                }
                charNums.add(Integer.valueOf(num));
                startPos += num;
            } while (startPos < text.length());
            String[] lines = TextLayoutHelper.getLinesInHorizontalMode(text, charNums, true);
            float singleLineHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
            this.mLinesTotalHeight = 0;
            // Adds one truncated line height for each line.
            for (float j = 0.0f; ((double) j) < ((double) lines.length); j = (float) (((double) j) + 1.0d)) {
                this.mLinesTotalHeight += (int) singleLineHeight;
            }
            this.mLinesTotalHeight += this.mTextDrawConfigParam.getTextPadding().top + this.mTextDrawConfigParam.getTextPadding().bottom;
            if (this.mLinesTotalHeight <= this.mTextChangeParam.getRealMaxHeight() || finalTextSize <= this.mTextDrawConfigParam.getMinTextSize()) {
                return lines;
            }
            finalTextSize = Math.max(Math.min(LINE_FONT_DECREASE_FACTOR * finalTextSize, this.mTextDrawConfigParam.getDefaultTextSize()), 0.0f);
        }
    }
}
