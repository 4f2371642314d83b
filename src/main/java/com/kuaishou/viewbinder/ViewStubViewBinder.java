package com.kuaishou.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import app.common.intercept.ViewInterceptor;
import view.intercept.ViewStubInflateListener;

/**
 * A view binder whose view sits behind a ViewStub of the screen: given the stub, it inflates its
 * own layout there and binds the inflated views.
 */
public abstract class ViewStubViewBinder extends BaseViewBinder {

    private ViewStub mViewStub;

    public ViewStubViewBinder(@Nullable ViewInterceptor host) {
        super(host);
    }

    @LayoutRes
    public abstract int getLayoutResource();

    public void setViewStub(@Nullable ViewStub viewStub) {
        mViewStub = viewStub;
    }

    /** Inflates the stub with this binder's layout (binding it); null without a stub or once inflated. */
    @Nullable
    public View getBindView() {
        if (mViewStub == null || mViewStub.getParent() == null) {
            return null;
        }
        mViewStub.setLayoutResource(getLayoutResource());
        mViewStub.setOnInflateListener(new ViewStubInflateListener(this));
        return mViewStub.inflate();
    }

    @Override
    public View getBindView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }
}
