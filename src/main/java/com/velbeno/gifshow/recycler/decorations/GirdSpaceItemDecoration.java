/*
 * Spaces grid items by giving each a bottom gap of mSpace, an optional top gap in the first row,
 * and horizontal gaps that depend on its column. The column is taken as layout position modulo
 * mColumnCount, which matches the real column only when every item fills one cell. A column count
 * of zero throws ArithmeticException at the modulo.
 */
package com.velbeno.gifshow.recycler.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格型 item 间隔 decoration 实现
 */
public class GirdSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public final int mSpace; //固定 item 间隔
    public final int mColumnCount; //列数
    public boolean mNeedSplitItemEqually; // 是否需要均分item宽度
    public boolean mEnableFirstLineTopSpace; // 是否决定绘制第一行top space

    public GirdSpaceItemDecoration(int space, int columnCount) {
        mSpace = space;
        mColumnCount = columnCount;
    }

    public GirdSpaceItemDecoration setNeedSplitItemEqually(boolean needSplit) {
        mNeedSplitItemEqually = needSplit;
        return this;
    }

    public GirdSpaceItemDecoration setEnableFirstLineTopSpace(boolean enableFirstLineTopSpace) {
        mEnableFirstLineTopSpace = enableFirstLineTopSpace;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mSpace;
        if(mEnableFirstLineTopSpace && parent.getChildLayoutPosition(view) < mColumnCount){
            outRect.top = mSpace;
        }
        if (!mNeedSplitItemEqually) {
            // Without equal splitting, only column 0 has no left gap, so first-column cells end up
            // wider than the others.
            if (parent.getChildLayoutPosition(view) % mColumnCount == 0) {
                outRect.left = 0;
            } else {
                outRect.left = mSpace;
            }
        } else {
            // Equal splitting gives every cell the same total horizontal offset, space*(n-1)/n, so
            // widths match while adjacent gaps still add up to mSpace. Example: space 12 with 3
            // columns gives left 0, 4, 8 and right 8, 4, 0. The left value is rounded and the
            // right one truncated.
            outRect.left = (int) ((1.0f * mSpace * (parent.getChildLayoutPosition(view) % mColumnCount) / mColumnCount) + 0.5f);
            outRect.right = (int) ((1.0f * mSpace * (mColumnCount - 1 - (parent.getChildLayoutPosition(view) % mColumnCount))) / mColumnCount);
            outRect.bottom = mSpace;
        }
    }
}
