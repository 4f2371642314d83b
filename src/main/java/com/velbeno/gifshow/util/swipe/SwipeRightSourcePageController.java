/*
 * Lets a source page restore its sliding pane when a page opened from it starts a swipe to close.
 * The layout is looked up by id on first use and cached; if it is missing or of another type, the
 * call returns without caching, so a later call tries again.
 */
package com.velbeno.gifshow.util.swipe;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.slidingpanelayout.widget.KwaiSlidingPaneLayout;

import com.velbeno.gifshow.util.unserializable.Unserializable;

import app.resources.strings4.IdRes;

public class SwipeRightSourcePageController implements Unserializable {
    public Activity mActivity;
    public KwaiSlidingPaneLayout mSlidingPaneLayout;

    public SwipeRightSourcePageController(@NonNull Activity activity) {
        mActivity = activity;
    }

    @Override
    public void release() {
    }

    public void callSlidePanelLayoutOnResume() {
        if (mSlidingPaneLayout == null) {
            View view = mActivity.findViewById(IdRes.home_sliding_menu_layout);
            if (view instanceof KwaiSlidingPaneLayout) {
                mSlidingPaneLayout = (KwaiSlidingPaneLayout) view;
            } else {
                return;
            }
        }
        mSlidingPaneLayout.a();
    }
}
