/*
 * Pairs an IntentFilter with a priority and a way to build the SchemeInvoker for URIs the filter
 * matches.
 */
package com.velbeno.page.router.filter;

import android.content.IntentFilter;

import androidx.annotation.NonNull;

public abstract class FilterWrapper implements Comparable<FilterWrapper> {
    public final IntentFilter mIntentFilter;
    public final int mPriority;

    public FilterWrapper(IntentFilter intentFilter, int priority) {
        mPriority = priority;
        mIntentFilter = intentFilter;
    }

    public abstract SchemeInvoker buildInvoker();

    @Override
    public int compareTo(@NonNull FilterWrapper another) {
        // Orders ascending, so IntentFilters tries the wrapper with the smallest mPriority first.
        return mPriority - another.mPriority;
    }
}
