/*
 * Measures a horizontal row whose visible children become equal squares: the width left after
 * padding and itemMargin gaps is split across itemCount slots, and the row's height follows the
 * square side. This path runs only when the width is bounded and the height is unspecified; in
 * every other case plain LinearLayout measurement applies.
 */
package com.kwai.library.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zensarel.hlg.R;

public class SquareChildLinearLayout extends LinearLayout {

    public int itemMargin;
    public int itemCount = 1;

    /**
     * Without attributes, itemCount stays 1 and itemMargin stays 0, so one child spans the full
     * inner width.
     */
    public SquareChildLinearLayout(Context context) {
        super(context);
    }

    public SquareChildLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public SquareChildLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs == null) {
            return;
        }

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareChildLinearLayout, defStyleAttr, 0);
        itemMargin = a.getDimensionPixelSize(R.styleable.SquareChildLinearLayout_sll_item_margin, 0);
        itemCount = a.getInteger(R.styleable.SquareChildLinearLayout_sll_item_count, 1);
        // Clamped to at least 1, which keeps a zero or negative count out of the division in
        // measureSquareChildren.
        itemCount = Math.max(itemCount, 1);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int orientation = getOrientation();
        if (orientation != HORIZONTAL) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Squares are forced only when the height is UNSPECIFIED and the width is EXACTLY or
        // AT_MOST.
        if (heightSpecMode != MeasureSpec.UNSPECIFIED || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        measureSquareChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public final void measureSquareChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureSpec2 = resolveSizeAndState(widthSize, widthMeasureSpec, 0);
        int widthUse = widthMeasureSpec2 - getPaddingLeft() - getPaddingRight();
        // E.g. 1000 px with 20 px padding on each side, three items and a 10 px margin: (960 - 20)
        // / 3 = 313 px per side.
        int childWidth = widthUse - (itemCount - 1) * itemMargin;
        if (itemCount > 0) {
            childWidth /= itemCount;
        }

        int totalHeight = 0;
        int visibleIndex = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no slot and do not advance visibleIndex, so gaps appear only
            // between visible items.
            if (child.getVisibility() == View.GONE) {
                continue;
            }

            child.measure(
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY));
            LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Margins are rewritten during measurement, so layout places the first visible child
            // flush left and each later one itemMargin after its neighbour.
            lp.leftMargin = visibleIndex++ > 0 ? itemMargin : 0;
            lp.rightMargin = 0;
            // The row is as tall as the largest square plus its vertical margins.
            totalHeight = Math.max(totalHeight, childWidth + lp.topMargin + lp.bottomMargin);
        }

        setMeasuredDimension(widthMeasureSpec2, totalHeight + getPaddingTop() + getPaddingBottom());
    }
}
