package com.velbeno.gifshow.prettify.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The frame of a tab list that draws a short bar under its selected tab; the bar follows the tab
 * as the list scrolls.
 */
public class RecycleViewWithIndicator extends FrameLayout {
    private final View mIndicator;
    private RecyclerView mRecyclerView;
    private View mSelectedView;

    public RecycleViewWithIndicator(Context context) {
        this(context, null);
    }

    public RecycleViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mIndicator = new View(context);
        mIndicator.setBackgroundColor(Color.WHITE);
        mIndicator.setVisibility(INVISIBLE);
        LayoutParams params = new LayoutParams((int) (16 * density), (int) (2 * density));
        params.gravity = android.view.Gravity.BOTTOM;
        addView(mIndicator, params);
    }

    /** The list whose tabs the bar marks. */
    public void setRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                moveIndicator();
            }
        });
    }

    /** Forgets the selected tab (the list's data is about to change). */
    public void init() {
        mSelectedView = null;
        mIndicator.setVisibility(INVISIBLE);
    }

    /** A tab was bound: the selected one takes the bar. */
    public void updateView(View itemView, int position, boolean selected) {
        if (selected) {
            mSelectedView = itemView;
        } else if (mSelectedView == itemView) {
            mSelectedView = null;
        }
        post(this::moveIndicator);
    }

    private void moveIndicator() {
        if (mSelectedView == null || mRecyclerView == null || mSelectedView.getParent() != mRecyclerView) {
            mIndicator.setVisibility(INVISIBLE);
            return;
        }
        float center = mRecyclerView.getLeft() + mSelectedView.getLeft() + mSelectedView.getWidth() / 2f;
        mIndicator.setTranslationX(center - mIndicator.getWidth() / 2f);
        mIndicator.setVisibility(VISIBLE);
    }
}
