/*
 * Shows loading, empty and error states for a paged list inside a RefreshLayout, which holds one
 * state view at a time. Each show call passes a view to showStateView, and every hide call runs
 * hideStateView, so hideEmpty, hideError and hideLoading each clear whatever state view is
 * present. Loads after the first page use a KwaiLoadingView in a footer added to the header/footer
 * adapter. The error retry calls mPageList.refresh(), and whether the list is empty is judged from
 * the page list or the adapters.
 */
package com.velbeno.gifshow.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.kwai.library.widget.refresh.RefreshLayout;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.recycler.RecyclerAdapter;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.handler.RefreshHandler;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.editor.res.StyleResources;
import common.utility.app.context.AppContextHolder;

public class RefreshLayoutTipsHelper implements TipsHelper {
    @NonNull
    public RefreshLayout mRefreshLayout;
    public final boolean mAllowRefresh;
    public PageList mPageList;
    public RecyclerAdapter mAdapter;
    public KwaiLoadingView mLoadingView;
    public LinearLayout mLoadingParent;

    public View mEmptyView;
    /**
     * When null, isOriginAdapterEmpty falls back to mAdapter.
     */
    public RecyclerFragment mFragment;
    public boolean mEnableLowEndExp = false;

    public RefreshLayoutTipsHelper(@NonNull RecyclerFragment<?> fragment) {
        this(fragment.getRefreshLayout(), fragment.getHeaderFooterAdapter(),
                fragment.getPageList(), fragment.allowPullToRefresh());
        this.mFragment = fragment;
    }

    /**
     * The RefreshLayout comes from refreshHandler. This constructor never sets mFragment, so
     * emptiness checks use mAdapter.
     */
    public <T extends RecyclerFragmentInterface & Refreshable> RefreshLayoutTipsHelper(@NonNull T fragment, RefreshHandler refreshHandler) {
        this(refreshHandler.getRefreshLayout(), fragment.getHeaderFooterAdapter(),
                fragment.getPageList(), fragment.allowPullToRefresh());
    }

    public RefreshLayoutTipsHelper(@NonNull RecyclerFragment<?> fragment, int loadingAniStyle) {
        this(fragment.getRefreshLayout(), fragment.getHeaderFooterAdapter(),
                fragment.getPageList(), fragment.allowPullToRefresh(), loadingAniStyle);
        this.mFragment = fragment;
    }

    public RefreshLayoutTipsHelper(@NonNull RefreshLayout refreshLayout,
                                   RecyclerHeaderFooterAdapter adapter,
                                   PageList pageList,
                                   boolean allowRefresh) {
        this(refreshLayout, adapter, pageList, allowRefresh, StyleResources.Loading_More);
    }

    public RefreshLayoutTipsHelper(@NonNull RefreshLayout refreshLayout,
                                   RecyclerHeaderFooterAdapter adapter,
                                   PageList pageList,
                                   boolean allowRefresh,
                                   int loadingAniStyle) {
        mRefreshLayout = refreshLayout;
        mAllowRefresh = allowRefresh;
        mPageList = pageList;
        // The adapter wrapped by the header/footer adapter must be a RecyclerAdapter, or this cast
        // throws ClassCastException.
        mAdapter = (RecyclerAdapter) adapter.getAdapter();

        mLoadingView = new KwaiLoadingView(mRefreshLayout.getContext(), loadingAniStyle);
        // The animation is not started here; showLoading starts it for pages after the first.
        mLoadingView.setVisibility(View.INVISIBLE);

        mLoadingParent = new LinearLayout(mRefreshLayout.getContext());
        mLoadingParent.addView(mLoadingView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        adapter.addFooterView(mLoadingParent);
    }

    /**
     * Prefers the fragment's origin adapter, then the wrapped adapter. It returns false when
     * neither is set, which suppresses the first-page loading view.
     */
    public boolean isOriginAdapterEmpty() {
        if (mFragment != null) {
            return mFragment.getOriginAdapter().isEmpty();
        } else if (mAdapter != null) {
            return mAdapter.isEmpty();
        }
        return false;
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.hideStateView();
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideNoMoreTips() {
    }

    @Override
    public void showLoading(boolean firstPage) {
        mRefreshLayout.hideStateView();
        if (firstPage) {
            if (!mAllowRefresh) {
                // The first-page loading view appears only when nothing is loaded, so a reload
                // over existing items is not covered.
                if (isOriginAdapterEmpty()) {
                    mRefreshLayout.showStateView(KwaiLayoutInflater.inflate(mRefreshLayout, TipsType.LOADING.mLayoutRes));
                }
            }
        } else {
            mLoadingView.startLoading(true, null);
        }
    }

    @Override
    public void showNoMoreTips() {
    }

    public View getEmptyView() {
        // The empty view is inflated once and reused. The config is applied again on each call, so
        // any override of getEmptyConfigBuilder takes effect.
        if (mEmptyView == null) {
            mEmptyView = KwaiLayoutInflater.inflate(mRefreshLayout, TipsType.EMPTY.mLayoutRes);
        }
        getEmptyConfigBuilder().applyTo(mEmptyView);
        return mEmptyView;
    }

    public KwaiEmptyStateView.Companion getEmptyConfigBuilder() {
        return KwaiEmptyStateView.newBuilder();
    }

    /**
     * The retry always refreshes mPageList, whichever constructor was used.
     */
    public KwaiEmptyStateView.Companion getErrorConfigBuilder(String emptyStrView) {
        KwaiEmptyStateView.Companion builder = KwaiEmptyStateView.newBuilder();
        builder.setMessage(emptyStrView);
        builder.setRetryListener(v -> mPageList.refresh());
        return builder;
    }

    /**
     * Returns a newly inflated view on each call, unlike the cached empty view.
     */
    public View getErrorView() {
        return KwaiLayoutInflater.inflate(mRefreshLayout, TipsType.LOADING_FAILED.mLayoutRes);
    }

    @Override
    public void showEmpty() {
        hideLoading();
        mRefreshLayout.showStateView(getEmptyView());
    }

    @Override
    public void hideEmpty() {
        // Clears the single state slot, which also removes a loading or error view if one is
        // showing.
        this.mRefreshLayout.hideStateView();
    }

    @Override
    public void showError(boolean firstPage, Throwable e) {
        // A KwaiException with error code 13 returns before any state is changed.
        if ((e instanceof KwaiException) && (((KwaiException) e).mErrorCode == 13)) {
            return;
        }

        hideEmpty();
        hideLoading();
        String errorString = null;
        if (e instanceof KwaiException) {
            errorString = ((KwaiException) e).mErrorMessage;
        }
        // Emptiness here comes from mPageList, not from the adapters used by showLoading. For
        // example, a failed first page with an empty page list shows the error view; otherwise the
        // error goes to handleException.
        if (firstPage && mPageList.isEmpty()) {
            View errorView = getErrorView();
            getErrorConfigBuilder(errorString).applyTo(errorView);
            mRefreshLayout.showStateView(errorView);

            ExceptionHandler.handleUserNotLoginFirstTimeAlert(e, errorView);
            // Logs under the tag TipsHelperShowError any RuntimeException whose cause is not a
            // KwaiException.
            if (e instanceof RuntimeException) {
                if (!(e.getCause() instanceof KwaiException)) {
                    Log.e("TipsHelperShowError", "RuntimeException", e);
                }
            }
        } else {
            ExceptionHandler.handleException(AppContextHolder.get().getAppContext(), e);
        }
    }

    @Override
    public void hideError() {
        this.mRefreshLayout.hideStateView();
    }

}
