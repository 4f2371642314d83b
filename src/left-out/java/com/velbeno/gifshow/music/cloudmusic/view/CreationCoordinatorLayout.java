/*
 * Lets a pull-to-refresh container ask this coordinator layout whether a refresh gesture may
 * begin. It allows one when there is no child, or when the first child, looked up once and then
 * cached, has not been scrolled above the layout's top edge.
 */
package com.velbeno.gifshow.music.cloudmusic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import g.v.r.a.m.RefreshableView;

public class CreationCoordinatorLayout extends CoordinatorLayout implements RefreshableView {
    public View firstView = null;

    public CreationCoordinatorLayout(Context context) {
        super(context);
    }

    public CreationCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreationCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canPullToRefresh() {
        View first = getFirstView();
        // A top of 0 or more means the first child's upper edge is at or below the layout's top; a
        // top of -40 after scrolling blocks refresh.
        return first == null || first.getTop() >= 0;
    }

    private View getFirstView() {
        if (firstView == null) {
            firstView = getChildAt(0);
        }
        return firstView;
    }
}
