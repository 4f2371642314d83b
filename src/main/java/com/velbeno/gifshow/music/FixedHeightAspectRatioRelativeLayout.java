/*
 * Measures the layout twice. The second pass forces an exact height equal to the measured width
 * divided by mAspectRadio, plus mMargin. The size in the incoming height spec is ignored for that
 * pass.
 */
package com.velbeno.gifshow.music;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/*
    绑定宽高比的 view，固定高度
 */
public class FixedHeightAspectRatioRelativeLayout extends RelativeLayout {
    /**
     * Width-to-height ratio. With the default of 1 and no margin, the view is square.
     */
    public float mAspectRadio = 1;
    /**
     * Extra pixels added to the derived height after the division.
     */
    public float mMargin = 0;

    public FixedHeightAspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public FixedHeightAspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedHeightAspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Example: a width of 300, a ratio of 1.5 and a margin of 20 give 300 / 1.5 + 20 = 220.
        // The cast truncates any fraction.
        int width = (int) ((float) MeasureSpec.getSize(widthMeasureSpec) / mAspectRadio + mMargin);

        width = MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

        // The derived value goes in the height slot, so the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, width);
    }

    public void setAspectRadioAndMargin(float aspectRadio, Float margin) {
        // Margin is unboxed for the comparison, so it must not be null; unchanged values skip
        // the re-measure and redraw.
        if (this.mMargin != margin || this.mAspectRadio != aspectRadio) {
            this.mAspectRadio = aspectRadio;
            this.mMargin = margin;
            requestLayout();
            invalidate();
        }
    }
}
