/*
 * A StaggeredGridLayoutManager that wraps layout, scroll-state changes and vertical scrolling in
 * try/catch, so failures in the base class do not propagate to the caller.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.velbeno.gifshow.log.utils.ExceptionHandler;

public class KwaiStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public KwaiStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public KwaiStaggeredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only an IndexOutOfBoundsException is caught here; it is reported through
            // ExceptionHandler and the layout pass is abandoned. Other exception types still
            // propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            ExceptionHandler.handleCaughtException(e);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            // Any exception from the base class is dropped without being reported.
            super.onScrollStateChanged(state);
        } catch (Exception e) {
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            return super.scrollVerticallyBy(dy, recycler, state);
        } catch (Exception e) {
            // Returning 0 tells RecyclerView that no distance was scrolled for this dy.
            return 0;
        }
    }
}
