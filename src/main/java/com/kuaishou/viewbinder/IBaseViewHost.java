package com.kuaishou.viewbinder;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

/**
 * A screen whose view a view binder makes: the context the binder inflates with and the lifecycle
 * its work follows.
 */
public interface IBaseViewHost {
    Context host();

    LifecycleOwner lifecycleOwner();
}
