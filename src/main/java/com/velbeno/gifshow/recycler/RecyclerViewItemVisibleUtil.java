/*
 * Finds the last visible row of a RecyclerView for grid, linear or staggered layout managers, and
 * clamps it to a valid adapter index. The second overload also removes header rows so that the
 * result indexes the inner RecyclerAdapter.
 */
package com.velbeno.gifshow.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;

public final class RecyclerViewItemVisibleUtil {
    public static int findLastVisibleItemPosition(RecyclerView recyclerView) {
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null) {
            return -1;
        }
        // Caps at the last item: last visible 12 with 10 items gives 9; with 0 items the result is
        // -1.
        return Math.min(getLastVisible(recyclerView), recyclerView.getAdapter().getItemCount() - 1);
    }

    public static int getLastVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int i = -1;
        if (layoutManager instanceof GridLayoutManager) {
            i = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof LinearLayoutManager) {
            i = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one slot per span; the largest position
            // across spans is kept.
            for (int i2 : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                if (i2 > i) {
                    i = i2;
                }
            }
        }
        return i;
    }

    public static int findLastVisibleItemPosition(RecyclerView recyclerView, RecyclerAdapter recyclerAdapter) {
        int i;
        if (recyclerView == null || recyclerView.getAdapter() == null || recyclerView.getLayoutManager() == null || recyclerAdapter == null) {
            return -1;
        }
        int lastVisible = getLastVisible(recyclerView);
        if (lastVisible == -1) {
            return -1;
        }
        if (recyclerView.getAdapter() instanceof RecyclerHeaderFooterAdapter) {
            i = ((RecyclerHeaderFooterAdapter) recyclerView.getAdapter()).getHeaderCount();
        } else {
            i = 0;
        }
        // Header count converts the outer position to an inner index: 2 headers and last visible 7
        // with 20 items give 5, and last visible 1 gives max(-1, 0) = 0.
        return Math.min(Math.max(lastVisible - i, 0), recyclerAdapter.getItemCount() - 1);
    }
}
