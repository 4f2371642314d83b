/*
 * Drives a RefreshLayout from a PageList's loading events and starts refreshes on pull or at bind
 * time. The Refreshable supplies the policy flags (pull allowed, animation on refresh, refresh
 * after cache, auto refresh) that the decisions consult. onBind registers mObserver on the page
 * list, may start an initial refresh, and attaches the private RefreshEventDetector; mObserver
 * then keeps the spinner on or turns it off when loads finish or fail. The page list and layout
 * are injected and may be null, so the code checks them before most uses.
 */
package com.velbeno.gifshow.recycler.presenter;

import com.kwai.library.widget.refresh.RefreshLayout;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.utility.NetworkUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.page.list.PageListObserverUtils;
import app.resources.strings4.StringIds;
import g.u.s.a.j.toast.ToastHelper;
import common.utility.app.context.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class RefreshPresenter extends PresenterV2 implements BindingCallback {
    public PageList mPageList;
    public RefreshLayout mRefreshLayout;
    public RefreshLayout.OnRefreshListener mOnRefreshListener;
    public final Refreshable mRefreshable;
    /**
     * Decides whether an empty finished refresh or a bind-time refresh turns the spinner on; the
     * one-argument constructor takes it from the refreshable's allowAutoPullToRefresh.
     */
    public boolean mAutoRefresh = true;
    /**
     * Set once a bind-time refresh has run, so every later bind refreshes again even if the
     * refreshable no longer reports ready.
     */
    public boolean mHaveTryRefresh;

    public final PageListObserver mObserver = new PageListObserver() {
        @Override
        public void onStartLoading(boolean isRefresh, boolean isEmpty) {
        }

        @Override
        public void onFinishLoading(boolean isRefresh, boolean isEmpty) {
            if (isRefresh && allowPullToRefresh() && mRefreshLayout != null) {
                // Example: an empty result with both flags true and mAutoRefresh true keeps the
                // spinner on; the same case with mAutoRefresh false, or any non-empty result,
                // turns it off.
                if (isEmpty && showRefreshAfterCache() && refreshShouldShowPullToRefreshAnimation()) {
                    if (mAutoRefresh) {
                        mRefreshLayout.setRefreshing(true);
                    } else {
                        mRefreshLayout.setRefreshing(false);
                    }
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        }

        public void onPageListDataModified() {
        }

        @Override
        public void onError(boolean isRefresh, Throwable e) {
            // Only refresh errors clear the spinner; a failed later-page load leaves it alone, and
            // nothing happens when pull-to-refresh is disallowed.
            if (isRefresh && allowPullToRefresh() && mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onPageListDataModified(boolean isModified) {
            // Delegates to PageListObserverUtils, passing this observer and the flag.
            PageListObserverUtils.notifyLoading(this, isModified);
        }
    };

    public RefreshPresenter(Refreshable refreshable) {
        // The auto-refresh default is read from the refreshable once, at construction.
        this(refreshable, refreshable.allowAutoPullToRefresh());
    }

    public RefreshPresenter(Refreshable refreshable, boolean autoRefresh) {
        mRefreshable = refreshable;
        mAutoRefresh = autoRefresh;
        setNeedBindView(false);
    }

    public PresenterV2 setOnRefreshListener(RefreshLayout.OnRefreshListener listener) {
        mOnRefreshListener = listener;
        return this;
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new RefreshPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(RefreshPresenter.class, new RefreshPresenterInjector());
        } else {
            map.put(RefreshPresenter.class, null);
        }
        return map;
    }

    @Override
    public void onBind() {
        super.onBind();
        if (mPageList != null) {
            // Registered before any refresh below, so the observer receives that refresh's finish
            // or error and can clear the spinner.
            mPageList.registerObserver(mObserver);
        }
        boolean tryRefresh = false;
        // The tryRefresh branch below re-enables the layout only when pulling is allowed, so a
        // disallowed layout stays disabled.
        if (!allowPullToRefresh() && mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }
        // Refreshes at bind when the refreshable is ready, or on any rebind after a first attempt.
        if (mHaveTryRefresh || mRefreshable.isReadyRefreshing()) {
            tryRefresh = true;
        }
        if (tryRefresh) {
            // The spinner is raised before refresh() is called; with mAutoRefresh false the layout
            // is enabled but the spinner stays off.
            if (mRefreshLayout != null && allowPullToRefresh() && refreshShouldShowPullToRefreshAnimation()) {
                mRefreshLayout.setEnabled(true);
                if (mAutoRefresh) {
                    mRefreshLayout.setRefreshing(true);
                }
            }
            if (mPageList != null) {
                mPageList.refresh();
            }
            mHaveTryRefresh = true;
        }


        if (mRefreshLayout != null) {
            mRefreshLayout.setNestedScrollingEnabled(true);
            // Attached only when a layout exists; the detector relies on this for its unguarded
            // mRefreshLayout call.
            mRefreshLayout.setOnRefreshListener(new RefreshEventDetector());
        }
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        if (mPageList != null) {
            mPageList.unregisterObserver(mObserver);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.setOnRefreshListener(null);
        }
    }

    private class RefreshEventDetector implements RefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            if (NetworkUtils.isNetworkConnected(AppContextHolder.get().getAppContext())) {
                // The extra listener is told first; clearing the spinner on success is left to
                // mObserver's finish and error callbacks.
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh();
                }
                mRefreshable.refresh();
            } else {
                ToastHelper.show(StringIds.network_unavailable);
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Policy is read from the refreshable on every call, never cached, so a change takes effect at
     * the next event.
     */
    private boolean allowPullToRefresh() {
        return mRefreshable.allowPullToRefresh();
    }

    private boolean refreshShouldShowPullToRefreshAnimation() {
        return mRefreshable.refreshShouldShowPullToRefreshAnimation();
    }

    private boolean showRefreshAfterCache() {
        return mRefreshable.showRefreshAfterCache();
    }

}
