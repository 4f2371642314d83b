/*
 * A base fragment that, when the concrete subclass also implements BreatheItem, builds its view
 * through an IViewBinder instead of BaseFragment's own view creation. It also acts as the binder's
 * host, supplying its context and itself as lifecycle owner.
 */
package com.velbeno.gifshow.camera.record.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.kuaishou.viewbinder.IBaseViewHost;
import com.kuaishou.viewbinder.IViewBinder;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import view.intercept.BreatheItem;

public class PostBaseFragment extends BaseFragment implements IBaseViewHost {

    public IViewBinder mViewBinder;

    @Override
    public Context host() {
        return getContext();
    }

    @Override
    public LifecycleOwner lifecycleOwner() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A binder passed to setViewBinder before onCreate is kept. Otherwise one is made with
        // createViewBinder(-1).
        if (this instanceof BreatheItem) {
            if (mViewBinder == null)
                setViewBinder(((BreatheItem) this).createViewBinder(-1));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the binder's view when one exists. A subclass that is not a BreatheItem, or one
        // with a null binder, falls back to the superclass.
        if (this instanceof BreatheItem) {
            if (mViewBinder != null) {
                return mViewBinder.getBindedView(inflater, container, savedInstanceState);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding goes through the BreatheItem's getViewBinder() rather than mViewBinder, and runs
        // after the superclass has finished its own onViewCreated.
        if (this instanceof BreatheItem) {
            ((BreatheItem) this).getViewBinder().bindViews(view);
        }
    }

    public void setViewBinder(IViewBinder viewBinder) {
        mViewBinder = viewBinder;
    }

}
