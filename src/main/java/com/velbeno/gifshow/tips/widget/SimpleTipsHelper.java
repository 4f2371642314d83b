/*
 * Drives empty, loading, error and no-more tips through a TipsContainer, which keeps at most one
 * of them visible. Each view is inflated lazily from its TipsType layout on first request and
 * reused afterwards. An error either shows the error view with the exception's message and a retry
 * hook, or, when no error view is wanted, goes to ExceptionHandler with the container's context.
 */
package com.velbeno.gifshow.tips.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.recycler.TipsHelper;
import com.velbeno.gifshow.tips.TipsType;
import com.velbeno.retrofit.model.KwaiException;

/**
 * 简单tips视图抽象封装
 *
 */
public class SimpleTipsHelper implements TipsHelper {

    @NonNull
    public TipsContainer mTipsContainer;

    public View mEmptyView;
    public View mLoadingView;
    public View mErrorView;
    public View mNoMoreView;

    public SimpleTipsHelper(@NonNull TipsContainer tipsContainer) {
        mTipsContainer = tipsContainer;
    }

    public KwaiEmptyStateView.Builder getEmptyConfigBuilder() {
        return KwaiEmptyStateView.newBuilder();
    }

    /**
     * Built on every showError call, so the current message replaces the last one; the message is
     * null for errors that are not a KwaiException.
     */
    public KwaiEmptyStateView.Builder getErrorConfigBuilder(String errorMessage) {
        KwaiEmptyStateView.Builder builder = KwaiEmptyStateView.newBuilder();
        builder.setRetryListener(this::onRetryButtonClick);
        builder.setMessage(errorMessage);
        return builder;
    }

    public void onRetryButtonClick(View v) {

    }

    @Override
    public void hideEmpty() {
        mTipsContainer.hideStateView();
    }

    @Override
    public void hideError() {
        mTipsContainer.hideStateView();
    }

    @Override
    public void hideLoading() {
        mTipsContainer.hideStateView();
    }

    @Override
    public void hideNoMoreTips() {
        mTipsContainer.hideStateView();
    }

    @Override
    public void showEmpty() {
        hideLoading();
        mTipsContainer.showStateView(getEmptyView());
    }

    @Override
    public void showError(boolean showErrorView, Throwable throwable) {

        // A KwaiException with error code 13 is ignored: no view changes and no handling.
        if (throwable instanceof KwaiException
                && (((KwaiException) throwable).mErrorCode == 13)) {
            return;
        }

        hideEmpty();
        hideLoading();
        String message = null;
        if (throwable instanceof KwaiException) {
            message = ((KwaiException) throwable).mErrorMessage;
        }
        if (showErrorView) {
            View errorView = getErrorView();
            getErrorConfigBuilder(message).apply(errorView);
            mTipsContainer.showStateView(errorView);

            ExceptionHandler.handleUserNotLoginFirstTimeAlert(throwable, errorView);
        } else {
            // With no error view, the throwable goes to ExceptionHandler, and this is skipped when
            // the container has no context.
            Context context = mTipsContainer.getContext();
            if (context != null) {
                ExceptionHandler.handleException(context, throwable);
            }
        }
    }

    @Override
    public void showLoading(boolean showLoadingView) {
        // always hide previous state view
        mTipsContainer.hideStateView();

        if (showLoadingView) {
            View loadingView = getLoadingView();
            mTipsContainer.showStateView(loadingView);
        }
    }


    /**
     * Does not hide other tips itself; it relies on the container's showStateView to hide the
     * previous view.
     */
    @Override
    public void showNoMoreTips() {
        mTipsContainer.showStateView(getNoMoreView());
    }


    /**
     * Inflated and configured once; later calls return the same view without reapplying the empty
     * config.
     */
    public View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = mTipsContainer.inflate(TipsType.EMPTY.mLayoutRes);
            getEmptyConfigBuilder().apply(mEmptyView);
        }
        return mEmptyView;
    }

    public View getLoadingView() {
        if (mLoadingView == null) {
            mLoadingView = mTipsContainer.inflate(TipsType.LOADING.mLayoutRes);
        }
        return mLoadingView;
    }


    /**
     * Unlike the empty view, this view is configured by showError on each use.
     */
    public View getErrorView() {
        if (mErrorView == null) {
            mErrorView = mTipsContainer.inflate(TipsType.LOADING_FAILED.mLayoutRes);
        }
        return mErrorView;
    }

    public View getNoMoreView() {
        if (mNoMoreView == null) {
            mNoMoreView = mTipsContainer.inflate(TipsType.NO_MORE.mLayoutRes);
        }
        return mNoMoreView;
    }

}
