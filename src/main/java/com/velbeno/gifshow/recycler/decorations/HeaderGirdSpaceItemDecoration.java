/*
 * Gives grid items after any headers half of mSpace on each side, so two neighbouring cells add up
 * to a full mSpace. The first column's left edge and the last column's right edge get nothing.
 * Header positions get no offsets from this class.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;

import theme.daynight.DayNightPrefs;

/**
 * GridView 上下左右固定空格分割 item，左右两侧没有外间距，header 不加间距。
 */
public class HeaderGirdSpaceItemDecoration extends RecyclerView.ItemDecoration {
    // 空格
    public final int mSpace;
    // 每行的列数
    public final int mColumnCount;
    /**
     * Optional; when it is null, no header positions are subtracted.
     */
    public RecyclerHeaderFooterAdapter mHeaderFooterAdapter;
    public Paint dividerPaint;

    public HeaderGirdSpaceItemDecoration(int space, int columnCount, RecyclerHeaderFooterAdapter
            headerFooterAdapter) {
        super();
        this.mSpace = space;
        this.mColumnCount = columnCount;
        mHeaderFooterAdapter = headerFooterAdapter;
        // The paint exists only when night mode is preferred, and it is null otherwise.
        if (DayNightPrefs.isNightModePreference()) {
            dividerPaint = new Paint();
            dividerPaint.setColor(0xff222226);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // With 2 headers and 3 columns, adapter position 5 becomes index 3, which is column 0, so
        // its left gap is 0.
        position = position - (mHeaderFooterAdapter != null ? mHeaderFooterAdapter
                .getHeaderCount() : 0);
        // A negative index means a header, which keeps the offsets left by super.
        if (position < 0) return;

        outRect.bottom = mSpace / 2;
        outRect.top = mSpace / 2;
        if (position % mColumnCount == 0) {
            outRect.left = 0;
        } else {
            outRect.left = mSpace / 2;
        }

        if (position % mColumnCount == mColumnCount - 1) {
            outRect.right = 0;
        } else {
            outRect.right = mSpace / 2;
        }

    }
}
