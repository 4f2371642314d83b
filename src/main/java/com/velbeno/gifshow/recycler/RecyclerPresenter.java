package com.velbeno.gifshow.recycler;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import lib.arch.mvp.presenter.base.BasePresenter;

/**
 * These helpers cast the caller context to RecyclerContext, so the presenter must be bound through
 * RecyclerAdapter.
 */
@Deprecated
public class RecyclerPresenter<T> extends BasePresenter<T> {
    public <E> E getExtra(int i) {
        return getCallerContext().getExtra(i);
    }

    public <R extends BaseFragment> R getFragment() {
        return getCallerContext().getFragment();
    }

    public int getViewAdapterPosition() {
        return getCallerContext().getViewAdapterPosition();
    }

    @Override
    public GifshowActivity getActivity() {
        // Throws ClassCastException when the context is not a GifshowActivity.
        return (GifshowActivity) getContext();
    }

    @Override
    public PresenterHolder.RecyclerContext getCallerContext() {
        return (PresenterHolder.RecyclerContext) super.getCallerContext();
    }

    public <E> E getExtra(String str) {
        return getCallerContext().getExtra(str);
    }
}
