/*
 * Older presenter base for recycler rows. Its caller context is cast to the row's RecyclerContext,
 * and the extra, fragment and position getters forward to that context. getActivity casts the
 * presenter's context to GifshowActivity, so it throws ClassCastException when hosted elsewhere.
 */
package com.velbeno.gifshow.recycler;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings4.IdRes;
import lib.arch.mvp.presenter.base.BasePresenter;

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
        return (GifshowActivity) getContext();
    }

    @Override
    public PresenterHolder.RecyclerContext getCallerContext() {
        return (PresenterHolder.RecyclerContext) super.getCallerContext();
    }

    public <E> E getExtra(String str) {
        return getCallerContext().getExtra(str);
    }

    /** The item this presenter's row is bound to (RecyclerAdapter tags the row's view with it). */
    @SuppressWarnings("unchecked")
    public T getModel() {
        Object item = getView() == null ? null : getView().getTag(IdRes.item_view_bind_data);
        // Returns null when the view is missing, when no item is tagged, or when the tag holds the
        // adapter's null placeholder.
        return item == RecyclerAdapter.sNullPlaceHolder ? null : (T) item;
    }
}
