/*
 * Implements Refreshable2 on top of a fragment and its page list: a refresh request is filtered by
 * the fragment's readiness and, for a RetrofitPageList, by its loading state before it reaches the
 * list. Refresh listeners are adapted into PageListObserver instances registered on the same list,
 * and a map remembers which observer belongs to which listener so it can be removed later.
 */
package com.velbeno.gifshow.recycler.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.fragment.component.RefreshListener;
import com.velbeno.gifshow.fragment.component.Refreshable2;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.page.RetrofitPageList;

import java.util.HashMap;
import java.util.Map;

public class RefreshController implements Refreshable2 {

    @NonNull
    public final RecyclerFragment<?> mFragment;
    @NonNull
    public final PageList<?, ?> mPageList;
    public final Map<RefreshListener, PageListObserver> mRefreshListener2PageListObserverMap = new HashMap<>();

    @SuppressLint("CheckResult")
    public RefreshController(@NonNull RecyclerFragment<?> fragment, @NonNull PageList<?, ?> pageList) {
        this.mFragment = fragment;
        this.mPageList = pageList;
    }

    @Override
    public boolean isReadyRefreshing() {
        return mFragment.isReadyRefreshing();
    }

    @Override
    public boolean refresh(boolean userEvent) {
        // A user-triggered refresh skips the readiness check; example: a tab that is not current
        // gets false from refresh(false) but proceeds with refresh(true).
        if (isReadyRefreshing() || userEvent) {
            if (mPageList instanceof RetrofitPageList) {
                RetrofitPageList retrofitPageList = (RetrofitPageList) mPageList;
                // A RetrofitPageList that is invalidated and already loading refuses the request,
                // and false is returned.
                if (retrofitPageList.isInvalidated() && retrofitPageList.isLoading()) {
                    return false;
                }
            }

            mPageList.refresh();
            return true;
        }
        return false;
    }

    @Override
    public void registerRefreshListener(@NonNull RefreshListener listener) {
        PageListObserver pageListRefreshListener = new PageListRefreshListener(listener);
        mRefreshListener2PageListObserverMap.put(listener, pageListRefreshListener);
        mPageList.registerObserver(pageListRefreshListener);
    }

    @Override
    public void unregisterRefreshListener(@NonNull RefreshListener listener) {
        // Removing from the map yields the observer to unregister; an unknown listener gives null
        // and nothing happens.
        PageListObserver pageListObserver = mRefreshListener2PageListObserverMap.remove(listener);
        if (pageListObserver != null) {
            mPageList.unregisterObserver(pageListObserver);
        }
    }
}
