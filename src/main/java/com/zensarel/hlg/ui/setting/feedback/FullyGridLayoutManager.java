/*
 * Sizes a grid RecyclerView to fit all its rows or columns rather than only the visible area.
 * onMeasure walks every adapter position and calls measureChild, which fills the shared
 * measuredSizes array with one item's size including margins. It sums one item extent per row or
 * column and takes the cross size from the first item.
 */
package com.zensarel.hlg.ui.setting.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
    /**
     * Scratch buffer that measureChild writes and onMeasure reads: index 0 holds width and index 1
     * holds height, both including margins.
     */
    public int[] measuredSizes = new int[2];
    public final RecyclerView.State recyclerState = new RecyclerView.State();

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    // Measures the first item view and stores its size including margins.
    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // Positions at or past the item count leave measuredDimension untouched, so onMeasure
        // reuses the previous values.
        if (position < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view == null) {
                    return;
                }
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // The layout manager's padding is removed from the parent spec, and the child's
                // own width and height params decide the resulting child spec.
                view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), params.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), params.height));
                measuredDimension[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                // Gives the measured view back to the recycler so the real layout pass can reuse
                // it.
                recycler.recycleView(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int mode = View.MeasureSpec.getMode(widthSpec);
        int mode2 = View.MeasureSpec.getMode(heightSpec);
        int size = View.MeasureSpec.getSize(widthSpec);
        int size2 = View.MeasureSpec.getSize(heightSpec);
        int itemCount = getItemCount();
        int spanCount = getSpanCount();
        int height = 0;
        int width = 0;
        for (int position = 0; position < itemCount; position++) {
            // Both specs use mode 0 (UNSPECIFIED), so wrap_content items can take their natural
            // size.
            measureChild(recycler, position, View.MeasureSpec.makeMeasureSpec(position, 0), View.MeasureSpec.makeMeasureSpec(position, 0), this.measuredSizes);
            // Orientation 0 is horizontal: width grows by one column for every spanCount items.
            if (getOrientation() == 0) {
                if (position % spanCount == 0) {
                    width += this.measuredSizes[0];
                }
                if (position == 0) {
                    height = this.measuredSizes[1];
                }
            } else {
                // Example: 7 items, spanCount 3 and item height 100 give 100 at positions 0, 3 and
                // 6, so the height is 300.
                if (position % spanCount == 0) {
                    height += this.measuredSizes[1];
                }
                if (position == 0) {
                    width = this.measuredSizes[0];
                }
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY; an exact parent size replaces the summed size, and
        // any other mode keeps the summed size.
        if (mode == 1073741824) {
            width = size;
        }
        if (mode2 == 1073741824) {
            height = size2;
        }
        setMeasuredDimension(width, height);
    }
}
