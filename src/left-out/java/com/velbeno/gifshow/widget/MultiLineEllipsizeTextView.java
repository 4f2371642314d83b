/*
 * Rewrites an over-long text so it fits in mMaxLines lines, each time a measure finds more lines
 * than that. The result keeps the text up to the end of the last allowed line, then mSuffixText,
 * then the last mSuffixIndex characters of the original. When suffix and tail do not fit on that
 * line, characters are dropped from its end first. Styled spans are dropped whole, never cut.
 * setEllipsizeText must be called beforehand, or only an error is logged. mListener is told after
 * each rewrite.
 */
package com.velbeno.gifshow.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import com.velbeno.utility.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiLineEllipsizeTextView  extends EmojiTextView {
    public final String TAG = "MultiLineEllipsizeTextView";

    /**
     * Kept in step by setMaxLines, because onMeasure compares the layout's line count against it.
     */
    public int mMaxLines;
    public int mSuffixIndex;
    public CharSequence mSuffixText;

    public PostHandleEllipsizeListener mListener;


    public MultiLineEllipsizeTextView(Context context) {
        super(context);
    }

    public MultiLineEllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiLineEllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        if (layout == null) {
            return;
        }

        if (layout.getLineCount() > mMaxLines) {
            CharSequence text = getText();

            // The tail that survives the cut. With mSuffixIndex 3 and a text ending in "xyz", it
            // is "xyz".
            CharSequence removedChar = text.subSequence(text.length() - mSuffixIndex, text.length());
            // The layout width already excludes the horizontal padding.
            int lineWidth = layout.getWidth();

            int width;
            try {
                // Width of the last allowed line. If that line does not exist, the text is left as
                // it is.
                width = (int) layout.getLineWidth(mMaxLines - 1);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return;
            }
            // Character offset just past the last allowed line, where the cut happens.
            int index = layout.getLineEnd(mMaxLines - 1);

            if (mSuffixText != null) {
                width += Math.ceil(Layout.getDesiredWidth(mSuffixText, getPaint())
                        + Layout.getDesiredWidth(removedChar, getPaint()));

                if (width > lineWidth) {
                    //找有效字符的index去计算宽度
                    int removedCharCount = computeRemovedCharacterCount(width - lineWidth, text.subSequence(0, index));
                    // setText followed by append rebuilds the text as the kept head, then the
                    // suffix, then the tail.
                    setText(text.subSequence(0, index - removedCharCount));
                    append(mSuffixText);
                    append(removedChar);
                } else {
                    setText(text.subSequence(0, index));
                    append(mSuffixText);
                    append(removedChar);
                }
                if (mListener != null) {
                    mListener.postEllipsize();
                }
            } else {
                Log.e(TAG, "setEllipsizeText is not called!");
            }
        }
    }

    public void setEllipsizeText(CharSequence suffixText, int suffixIndex) {
        mSuffixText = suffixText;
        mSuffixIndex = suffixIndex;
    }

    public void setListener(PostHandleEllipsizeListener listener) {
        mListener = listener;
    }

    /**
     * Returns how many UTF-16 chars to cut from the end of text so the removed part is at least
     * extraWidth wide. It steps back one code point at a time; when a step lands inside a styled
     * span, it jumps to the span start. If every glyph is 12px and extraWidth is 30, then after 1,
     * 2 and 3 steps the widths are 12, 24 and 36, so 3 chars are removed.
     */
    private int computeRemovedCharacterCount(int extraWidth, CharSequence text) {
        if (android.text.TextUtils.isEmpty(text)) {
            return 0;
        }

        List<Range<Integer>> characterStyleRanges = computeCharacterStyleRanges(text);
        String string = text.toString();
        text.length();
        int count = string.codePointCount(0, text.length());
        int width = 0;

        // drop code points from the end (whole styled spans at once) until the removed tail covers extraWidth
        while (count > 0 && extraWidth > width) {
            count--;
            int i = string.offsetByCodePoints(0, count);
            Range<Integer> characterStyleRange = computeCharacterStyleRange(characterStyleRanges, i);
            if (characterStyleRange != null) {
                i = characterStyleRange.getLower().intValue();
                count = string.codePointCount(0, i);
            }
            width = (int) Layout.getDesiredWidth(text.subSequence(i, text.length()), getPaint());
        }
        return text.length() - string.offsetByCodePoints(0, count);
    }

    /**
     * Returns the first range that holds index, or null if none does.
     */
    private Range<Integer> computeCharacterStyleRange(List<Range<Integer>> ranges, int index) {
        if (ranges != null && !ranges.isEmpty()) {
            for (Range<Integer> range : ranges) {
                if (range.contains(index)) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * Collects the start and end of every CharacterStyle span. With no spans it returns the shared
     * empty list.
     */
    private List<Range<Integer>> computeCharacterStyleRanges(CharSequence text) {
        SpannableStringBuilder valueOf = SpannableStringBuilder.valueOf(text);
        CharacterStyle[] spans = valueOf.getSpans(0, valueOf.length(), CharacterStyle.class);
        if (spans == null || spans.length == 0) {
            return Collections.EMPTY_LIST;
        }
        List<Range<Integer>> arrayList = new ArrayList();

        for (CharacterStyle span : spans) {
            arrayList.add(new Range(Integer.valueOf(valueOf.getSpanStart(span)), Integer.valueOf(valueOf.getSpanEnd(span))));
        }
        return arrayList;
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
        mMaxLines = maxlines;
    }

    public interface PostHandleEllipsizeListener {
        void postEllipsize();
    }

    /**
     * Comparable range. The constructor throws if lower is greater than upper.
     */
    public static final class Range<T extends Comparable<? super T>> {
        public final T mLower;
        public final T mUpper;

        public Range(T lower, T upper) {
            mLower = lower;
            mUpper = upper;
            if (lower.compareTo(upper) > 0) {
                throw new IllegalArgumentException("lower must be less than or equal to upper");
            }
        }

        public T getUpper() {
            return mUpper;
        }

        public T getLower() {
            return mLower;
        }

        /**
         * Half-open test: for [3, 7), 3 is inside and 7 is not.
         */
        public boolean contains(T t) {
            boolean lower = true;
            boolean upper = t.compareTo(mLower) >= 0;
            if (t.compareTo(mUpper) >= 0) {
                lower = false;
            }
            return upper && lower;
        }
    }
}
