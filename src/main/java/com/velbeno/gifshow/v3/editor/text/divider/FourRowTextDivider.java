/*
 * Breaks text first at newline characters and then by measured width, stopping once a maximum line
 * count is reached. splitLinesWithLineBreak runs the two recursive helpers in turn, each appending
 * to a list passed along. Every character left after the line limit is counted in
 * mOutOfLimitCharacterCount, and the text size is never changed.
 */
package com.velbeno.gifshow.v3.editor.text.divider;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.velbeno.gifshow.v3.editor.text.model.TextChangeParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.TextUtils;

import java.util.List;

public class FourRowTextDivider extends TextLineDivider {
    public FourRowTextDivider(@NonNull TextDrawConfigParam textDrawConfigParam, TextChangeParam textChangeParam) {
        super(textDrawConfigParam, textChangeParam);
    }

    /**
     * Each piece keeps its trailing newline, and an empty remainder becomes a lone "\n", e.g.
     * "ab\n\ncd" gives ["ab\n", "\n", "cd"] and "ab\n" gives ["ab\n", "\n"].
     */
    private List<String> splitLinesByLineBreak(String text, List<String> lines) {
        if (TextUtils.isEmpty(text)) {
            lines.add("\n");
            return lines;
        }
        int p = text.indexOf(10);
        if (p < 0) {
            lines.add(text);
            return lines;
        }
        lines.add(text.substring(0, p) + "\n");
        return splitLinesByLineBreak(text.substring(p + 1), lines);
    }

    private List<String> splitLinesByWidth(int sizeLimit, String textPart, List<String> lines, Paint paint) {
        if (textPart == null) {
            return lines;
        }
        // Once the line limit is reached, the whole piece is counted as overflow instead of being
        // laid out.
        if (lines.size() >= this.mTextChangeParam.getRealMaxLinesSize()) {
            this.mOutOfLimitCharacterCount += textPart.length();
            return lines;
        } else if (textPart.equals("\n")) {
            lines.add("");
            return lines;
        } else {
            if (textPart.endsWith("\n")) {
                textPart = textPart.replace("\n", "");
            }
            // Supplementary code points take two chars, so stepping by code point keeps a line
            // from being cut inside a surrogate pair.
            int firstCharLength = 1;
            if (Character.isSupplementaryCodePoint(textPart.codePointAt(0))) {
                firstCharLength = 2;
            }
            boolean isCurrentLastCharSurrogate = false;
            float width = paint.measureText(textPart, 0, firstCharLength);
            int offset = firstCharLength;
            float width2 = width;
            // Grows the prefix one code point at a time until it is wider than sizeLimit, e.g. 30
            // px glyphs with a 100 px limit on "abcde" stop at offset 4 (120 px).
            while (width2 <= ((float) sizeLimit) && offset < textPart.length()) {
                if (Character.isSupplementaryCodePoint(textPart.codePointAt(offset))) {
                    offset += 2;
                    isCurrentLastCharSurrogate = true;
                } else {
                    offset++;
                    isCurrentLastCharSurrogate = false;
                }
                width2 = paint.measureText(textPart, 0, offset);
            }
            if (offset >= textPart.length() && width2 <= ((float) sizeLimit)) {
                lines.add(textPart);
                return lines;
            }
            // Backs off the last code point so the kept prefix fits ("abc" in that example). At
            // least the first code point is always kept, so each pass makes progress even when a
            // single glyph is wider than the limit.
            int index = Math.max(firstCharLength, offset - (isCurrentLastCharSurrogate ? 2 : 1));
            lines.add(textPart.substring(0, index));
            if (lines.size() >= this.mTextChangeParam.getRealMaxLinesSize()) {
                this.mOutOfLimitCharacterCount += textPart.length() - index;
                return lines;
            }
            // When a lone over-wide character used up the piece, the remainder is empty,
            // codePointAt throws, and the catch returns the lines gathered so far.
            try {
                return splitLinesByWidth(sizeLimit, textPart.substring(index), lines, paint);
            } catch (StringIndexOutOfBoundsException e) {
                return lines;
            }
        }
    }

    public String[] splitLines(String text, Paint paint) {
        return splitLinesWithLineBreak(this.mTextChangeParam.getRealMaxWidth(), text, paint);
    }

    @NonNull
    public String[] splitLinesWithLineBreak(int realMaxWidth, String text, Paint paint) {
        // The width budget excludes the horizontal padding.
        int sizeLimit = realMaxWidth - (this.mTextDrawConfigParam.getTextPadding().left + this.mTextDrawConfigParam.getTextPadding().right);
        List<String> lines = splitLinesByLineBreak(text, Lists.newArrayList());
        List<String> textLines = Lists.newArrayList();
        int i = 0;
        for (int i2 = 0; i2 < lines.size(); i2++) {
            textLines = splitLinesByWidth(sizeLimit, lines.get(i2), textLines, paint);
        }
        String[] textLinesArray = textLines.toArray(new String[textLines.size()]);
        while (true) {
            int i3 = i;
            if (i3 >= textLinesArray.length) {
                return textLinesArray;
            }
            // Strips newline characters so callers get only the visible text of each line.
            textLinesArray[i3] = textLinesArray[i3].replace("\n", "");
            i = i3 + 1;
        }
    }
}
