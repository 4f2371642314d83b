package com.kuaishou.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

/**
 * A view binder: it makes the view of one screen part and then finds and keeps that part's views,
 * so a product can give the screen another layout without touching the screen's code.
 */
public interface IViewBinder {

    /** The view this binder binds, made from its layout (not attached to container). */
    View getBindedView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /** Finds and keeps the views under rootView. */
    void bindViews(View rootView);

    /**
     * Asked before a user's click (isLongClick false) or long click (true) on receiver runs; true
     * when the binder handles it itself.
     */
    boolean onInterceptUserEvent(@Nullable View receiver, @Nullable ViewModel model, boolean isLongClick);
}
