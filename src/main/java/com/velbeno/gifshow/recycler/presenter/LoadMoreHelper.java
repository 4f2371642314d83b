/*
 * Decides from the last laid-out child whether the list is close enough to its end to request the
 * next page. It compares that child's position with the total item count minus an offset. It calls
 * PageList.load when the threshold is reached and the adapter isn't calculating a diff.
 */
package com.velbeno.gifshow.recycler.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

public class LoadMoreHelper {
    public final RecyclerView mRecyclerView;

    /**
     * True reads the child's layout position; false reads its adapter position.
     */
    public final boolean mUseLayoutPosition;

    /**
     * True takes the total from the adapter; false takes it from the layout manager.
     */
    public final boolean mUseFeedCountAsSize;

    public LoadMoreHelper(RecyclerView recyclerView) {
        this(recyclerView, false);
    }

    public LoadMoreHelper(RecyclerView recyclerView, boolean useLayoutPosition) {
        this(recyclerView, useLayoutPosition, false);
    }

    public LoadMoreHelper(
            RecyclerView recyclerView,
            boolean useLayoutPosition,
            boolean useFeedCountAsSize) {
        mRecyclerView = recyclerView;
        mUseLayoutPosition = useLayoutPosition;
        mUseFeedCountAsSize = useFeedCountAsSize;
    }

    /**
     * Needs at least one origin item, so an empty or not-yet-loaded page list never triggers a
     * load from here.
     */
    public boolean isReadyLoadMore(PageList pageList) {
        return pageList != null
                && pageList.getOriginItems() != null && !pageList.getOriginItems().isEmpty();
    }

    public void tryToLoadMore(PageList pageList, RecyclerAdapter adapter, int offset) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null || adapter == null) {
            return;
        }
        // With no children laid out there is no last position to compare, so nothing happens.
        if (layoutManager.getChildCount() > 0
                && isReadyLoadMore(pageList)) {
            int totalItemCount;
            if (mUseFeedCountAsSize) {
                totalItemCount = adapter.getItemCount();
            } else {
                totalItemCount = layoutManager.getItemCount();
            }

            // The layout manager's last child is taken as the last visible item.
            View lastVisibleItemView = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
            int adapterPosition;

            RecyclerView.LayoutParams lastVisibleLayoutParams =
                    (RecyclerView.LayoutParams) lastVisibleItemView.getLayoutParams();
            adapterPosition = mUseLayoutPosition
                    ? lastVisibleLayoutParams.getViewLayoutPosition() : lastVisibleLayoutParams.getViewAdapterPosition();

            // With 20 items and offset 3, a load fires once the last child's position is 17 or
            // more.
            if (adapterPosition >= totalItemCount - offset) {
                // While the adapter is calculating a diff, the load is skipped; a later scroll can
                // retry it.
                if (!adapter.isCalculatingDiff()) {
                    pageList.load();
                }
            }
        }
    }
}
