package com.velbeno.gifshow;

import d.b.a_2;

import i.c.r_2;

/**
 * Hands runnables to either the UI thread or a work thread.
 */
public interface IRunnableScheduler {
    void scheduleRunInUIThread(@a_2 Runnable runnable);

    void scheduleRunInWorkThread(@a_2 Runnable runnable);

    r_2<?> getFetchCoverCompleteObservable();
}
