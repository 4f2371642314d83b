/*
 * Shows loading, empty and error tips for a paged RecyclerView list. Each constructor appends a
 * footer LinearLayout holding a KwaiLoadingView to the header/footer adapter. A first-page load
 * shows a full loading tip through TipsUtils, and only when pull-to-refresh is off; later pages
 * reveal the footer spinner instead. The show methods first hide the competing tips: showLoading
 * hides empty and error, and showEmpty hides loading. The error retry calls refresh on whichever
 * of mFragment or mRefreshable a constructor set. mEmptyStateView keeps the last empty or error
 * view so that updateEmptyViewMargin can move it.
 */
package com.velbeno.gifshow.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.kwai.library.widget.refresh.KwaiLoadingView;
import com.velbeno.gifshow.fragment.component.Refreshable;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;
import com.velbeno.gifshow.recycler.widget.RecyclerHeaderFooterAdapter;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.retrofit.model.KwaiException;

import app.resources.ids.ViewIds;
import app.editor.res.StyleResources;
import common.utility.app.context.AppContextHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RecyclerViewTipsHelper<T extends RecyclerFragment> implements TipsHelper {

    @Retention(RetentionPolicy.SOURCE)
    public @interface EmptyViewMarginDirection {
        int TOP = 1;
        int BOTTOM = 2;
    }

    /**
     * The view that TipsUtils overlays tips on; its context also builds the loading view.
     */
    public final RecyclerView mTipsHost;

    public final boolean mAllowRefresh;
    public RecyclerHeaderFooterAdapter mAdapter;
    public LinearLayout mLoadingParent;
    public KwaiLoadingView mLoadingView;
    public View mEmptyStateView;
    /**
     * Set only by the RecyclerFragment constructor; the retry listener checks it before
     * mRefreshable.
     */
    public T mFragment;
    public Refreshable mRefreshable;

    /**
     * The three-argument constructor runs first and builds the footer, so the footer exists before
     * mFragment is assigned.
     */
    public RecyclerViewTipsHelper(T fragment) {
        this(fragment.getRecyclerView(), fragment.allowPullToRefresh(),
                fragment.getHeaderFooterAdapter());
        this.mFragment = fragment;
    }

    /**
     * This method's own T shadows the class's T. It leaves mFragment null, so a retry goes to
     * mRefreshable.
     */
    public <T extends RecyclerFragmentInterface & Refreshable> RecyclerViewTipsHelper(T fragment) {
        this(fragment.getRecyclerView(), fragment.allowPullToRefresh(),
                fragment.getHeaderFooterAdapter());
        this.mRefreshable = fragment;
    }

    public KwaiEmptyStateView.Companion getEmptyConfigBuilder() {
        return KwaiEmptyStateView.newBuilder();
    }

    /**
     * The retry listener reads mFragment and mRefreshable at click time, not when the builder is
     * made. If neither is set, a click does nothing.
     */
    public KwaiEmptyStateView.Companion getErrorConfigBuilder(final String errorString) {
        KwaiEmptyStateView.Companion builder = KwaiEmptyStateView.newBuilder();
        builder.setMessage(errorString);
        builder.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragment != null) {
                    mFragment.refresh();
                } else if (mRefreshable != null) {
                    mRefreshable.refresh();
                }
            }
        });
        return builder;
    }

    public RecyclerViewTipsHelper(RecyclerView tipsHost, boolean allowRefresh,
                                  RecyclerHeaderFooterAdapter adapter) {
        mTipsHost = tipsHost;
        mAllowRefresh = allowRefresh;
        mAdapter = adapter;

        // The adapter must be non-null here, because inflateLoadingView adds the footer to it.
        inflateLoadingView(tipsHost.getContext());
    }

    /**
     * Inflate a specific loading layout based on specific style {@code layoutStyle}
     */
    public RecyclerViewTipsHelper(RecyclerView tipsHost, boolean allowRefresh,
                                  RecyclerHeaderFooterAdapter adapter, int layoutStyle) {
        mTipsHost = tipsHost;
        mAllowRefresh = allowRefresh;
        mAdapter = adapter;

        inflateLoadingView(tipsHost.getContext(), layoutStyle);
    }

    public void inflateLoadingView(Context context) {
        inflateLoadingView(context, StyleResources.Loading_More);
    }

    /**
     * Each call adds one more footer to mAdapter and replaces mLoadingView and mLoadingParent. The
     * spinner takes the host's context; its parent takes the given one.
     */
    public void inflateLoadingView(Context context, int style) {
        mLoadingView = new KwaiLoadingView(mTipsHost.getContext(), style);
        // The animation starts at once. Later code only toggles visibility to show or hide it.
        mLoadingView.startLoading(true, null);
        // INVISIBLE still keeps the footer's height. hideLoading later uses GONE, which collapses
        // it.
        mLoadingView.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        mLoadingParent = new LinearLayout(context);
        mLoadingParent.addView(mLoadingView, lp);
        mAdapter.addFooterView(mLoadingParent);
    }

    @Override
    public void hideLoading() {
        TipsUtils.hideTips(mTipsHost, TipsType.LOADING);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void hideNoMoreTips() {
    }

    @Override
    public void showLoading(boolean firstPage) {
        hideEmpty();
        hideError();
        if (firstPage) {
            // With pull-to-refresh allowed, a first-page load shows no tip here.
            if (!mAllowRefresh) {
                TipsUtils.showTips(mTipsHost, TipsType.LOADING);
            }
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showNoMoreTips() {
    }

    @Override
    public void showEmpty() {
        hideLoading();
        mEmptyStateView = TipsUtils.showEmptyStateTips(mTipsHost, TipsType.EMPTY, getEmptyConfigBuilder());
    }

    @Override
    public void hideEmpty() {
        TipsUtils.hideTips(mTipsHost, TipsType.EMPTY);
    }

    @Override
    public void showError(final boolean firstPage, final Throwable e) {
        // A KwaiException with error code 13 returns before anything is hidden or shown, so the
        // current tips stay as they are.
        if ((e instanceof KwaiException) && (((KwaiException) e).mErrorCode == 13)) {
            return;
        }

        hideEmpty();
        // Stays null for errors that are not KwaiException, so the builder gets a null message.
        String errorString = null;
        if (e instanceof KwaiException) {
            errorString = ((KwaiException) e).mErrorMessage;
        }
        // A full-page error appears only when the first page fails and the wrapped adapter holds
        // no items. For example, a first page failing with 0 items shows the LOADING_FAILED tip. A
        // later page failing, or a first page failing while items are already shown, goes to
        // handleException instead.
        if (firstPage && mAdapter.getAdapter().getItemCount() == 0) {
            // Reassigning mEmptyStateView lets updateEmptyViewMargin move the error view as well.
            mEmptyStateView = TipsUtils.showTips(mTipsHost, TipsType.LOADING_FAILED);
            getErrorConfigBuilder(errorString).applyTo(mEmptyStateView);
            ExceptionHandler.handleUserNotLoginFirstTimeAlert(e, mEmptyStateView);
        } else {
            ExceptionHandler.handleException(AppContextHolder.get().getAppContext(), e);
        }
    }

    @Override
    public void hideError() {
        TipsUtils.hideTips(mTipsHost, TipsType.LOADING_FAILED);
    }

    /**
     * Returns null when there is no loading view. Otherwise it looks up the inner view by its id.
     */
    public View getLoadingAnimationView() {
        if (mLoadingView == null) {
            return null;
        }
        return mLoadingView.findViewById(ViewIds.kwai_default_loading_view);
    }

    public KwaiLoadingView getLoadingView() {
        return mLoadingView;
    }

    /**
     * Does nothing unless the last empty or error view is visible and laid out with FrameLayout
     * params. A direction other than TOP or BOTTOM changes no margin. For example, BOTTOM with 40
     * sets bottomMargin to 40 and leaves topMargin alone.
     */
    public final void updateEmptyViewMargin(@EmptyViewMarginDirection int direction, int distance) {
        if (mEmptyStateView != null &&
                mEmptyStateView.getVisibility() == View.VISIBLE &&
                mEmptyStateView.getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mEmptyStateView.getLayoutParams();
            if (direction == EmptyViewMarginDirection.TOP) {
                lp.topMargin = distance;
            } else if (direction == EmptyViewMarginDirection.BOTTOM) {
                lp.bottomMargin = distance;
            }
            mEmptyStateView.setLayoutParams(lp);
        }
    }
}
