/*
 * Shows one tips view at a time inside a ViewGroup. showStateView hides the container and the last
 * view, then makes the container and the new view visible, adding the view as a child on first
 * use.
 */
package com.velbeno.gifshow.tips.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.locate.KwaiLayoutInflater;

public class SimpleTipsContainer implements TipsContainer {

    public ViewGroup mContainer;
    public View mCurrentStateView;

    public SimpleTipsContainer(ViewGroup container) {
        mContainer = container;
    }

    @Override
    public Context getContext() {
        return mContainer == null ? null : mContainer.getContext();
    }

    @Override
    public void hideStateView() {
        mContainer.setVisibility(View.GONE);
        if (mCurrentStateView != null) {
            mCurrentStateView.setVisibility(View.GONE);
        }
    }

    @Override
    public View inflate(int layoutRes) {
        return KwaiLayoutInflater.inflate(mContainer, layoutRes);
    }

    @Override
    public void showStateView(View stateView) {
        // always hide previous state view
        hideStateView();
        mContainer.setVisibility(View.VISIBLE);

        // Views are added once and stay children, so showing a cached view again only toggles
        // visibility.
        if (mContainer.indexOfChild(stateView) < 0) {
            mContainer.addView(stateView);
        }
        stateView.setVisibility(View.VISIBLE);

        mCurrentStateView = stateView;
    }
}
