/*
 * Shrinks the button's text 1px at a time until it fits between the compound paddings or reaches
 * three quarters of the size it had when built.
 */
package com.kwai.library.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RadioButton;

/**
 * A radio button whose text shrinks, down to three quarters of its size, when it is wider than the
 * button.
 */
public class SizeAdjustableRadioButton extends RadioButton {
    private float mMaxTextSize;

    public SizeAdjustableRadioButton(Context context) {
        this(context, null);
    }

    public SizeAdjustableRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The limit is captured only once, so text sizes set later from outside do not change it.
        mMaxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0 || getText() == null) {
            return;
        }
        float current = getTextSize();
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        // Example: starting from 40px the floor is 30px, so a long label stops at 30px even if it
        // is still too wide.
        while (size > mMaxTextSize * 3 / 4 && getPaint().measureText(getText().toString()) > available) {
            size -= 1;
            getPaint().setTextSize(size);
        }
        if (size != current) {
            // Restoring the paint first lets TextView see that the size differs, so it applies the
            // new size and requests a new layout.
            getPaint().setTextSize(current);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
