/*
 * A ViewPager that acts as an app bar scroll target by passing the app bar's touch-down and fling
 * events to the list in the page currently shown. Both paths find that page through the adapter.
 * They act only when the adapter is a FragmentProvider and its current fragment is a
 * RecyclerFragment; otherwise the event is dropped.
 */
package com.velbeno.gifshow.recycler.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.kwai.library.widget.viewpager.ScrollViewPager;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import app.core.ui.pager.fragment.adapter.FragmentProvider;
import app.widget.appbar.nested.scroll.AppBarScrollTarget;

public class NestedScrollViewPager extends ScrollViewPager implements AppBarScrollTarget {
    public NestedScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public NestedScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAppBarTouchDown() {
        // When the user touches the app bar, this ends the current list's non-touch nested scroll,
        // which is the type a fling uses.
        stopChildNestedScroll();
    }

    public void stopChildNestedScroll() {
        // Does nothing when the adapter is not a FragmentProvider, or when the current fragment is
        // null or not a RecyclerFragment, because instanceof is false for null.
        PagerAdapter adapter = getAdapter();

        if (adapter instanceof FragmentProvider) {
            Fragment fragment = ((FragmentProvider) adapter).getCurrentFragment();
            if (fragment instanceof RecyclerFragment) {
                ((RecyclerFragment) fragment).getRecyclerView().stopNestedScroll(ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }

    @Override
    public void consumeAppBarFling(int velocityX, int velocityY) {
        // Passes a fling the app bar received to the current page's list, so the motion continues
        // in the content below it.
        PagerAdapter adapter = getAdapter();

        if (adapter instanceof FragmentProvider) {
            Fragment fragment = ((FragmentProvider) adapter).getCurrentFragment();
            // velocityX and velocityY are passed to the list as a fling velocity.
            if (fragment instanceof RecyclerFragment) {
                ((RecyclerFragment) fragment).getRecyclerView().fling(velocityX, velocityY);
            }
        }
    }
}
