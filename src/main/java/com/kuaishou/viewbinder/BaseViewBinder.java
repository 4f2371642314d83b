package com.kuaishou.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.common.intercept.ViewInterceptor;

/**
 * Base of the view binders: it makes its view (getBindView), keeps the root it was bound to and
 * binds the child binders set on it (a part of its view that another binder may stand for) to
 * their part of that root.
 */
public abstract class BaseViewBinder implements IViewBinder {

    /** The screen that made this binder (or the factory's context wrapping it); may be null. */
    @Nullable
    public final ViewInterceptor mHost;
    private View mRootView;
    private final Map<String, BaseViewBinder> mChildViewBinders = new LinkedHashMap<>();

    public BaseViewBinder(@Nullable ViewInterceptor host) {
        mHost = host;
    }

    public abstract View getBindView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public View getBindedView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getBindView(inflater, container, savedInstanceState);
    }

    @Override
    public void bindViews(View rootView) {
        mRootView = rootView;
        bindView(rootView);
        updateSubViewBinderInfo();
    }

    /** Finds this binder's views under rootView; subclasses look theirs up after super. */
    public void bindView(View rootView) {
    }

    /** The root this binder was last bound to; null before it is bound. */
    public View getRootView() {
        return mRootView;
    }

    /** The layout inflated ahead of the screen; 0 when this binder has none. */
    @LayoutRes
    public int preInflateLayoutId() {
        return 0;
    }

    /** Id of the view, under the parent's root, that is this binder's root as a child; 0: the parent's root. */
    public int rootViewIdAsSubViewBinder() {
        return 0;
    }

    public void setChildViewBinder(String key, BaseViewBinder viewBinder) {
        mChildViewBinders.put(key, viewBinder);
    }

    @Nullable
    public BaseViewBinder getChildViewBinder(String key) {
        return mChildViewBinders.get(key);
    }

    /** Binds every child binder to its part of this binder's root. */
    public void updateSubViewBinderInfo() {
        if (mRootView == null) {
            return;
        }
        for (BaseViewBinder child : mChildViewBinders.values()) {
            int rootId = child.rootViewIdAsSubViewBinder();
            View childRoot = rootId == 0 ? mRootView : mRootView.findViewById(rootId);
            if (childRoot != null) {
                child.bindViews(childRoot);
            }
        }
    }

    /** Binds the child binder under key to the given root; nothing when either is missing. */
    public void updateSubViewBinderInfo(String key, @Nullable View rootView) {
        BaseViewBinder child = mChildViewBinders.get(key);
        if (child != null && rootView != null) {
            child.bindViews(rootView);
        }
    }

    @Override
    public boolean onInterceptUserEvent(@Nullable View receiver, @Nullable ViewModel model, boolean isLongClick) {
        return false;
    }
}
