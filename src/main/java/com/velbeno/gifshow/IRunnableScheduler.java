/*
 * Declares scheduling of Runnables onto the UI thread or a worker thread, plus an RxJava
 * Observable for cover fetch completion.
 */
package com.velbeno.gifshow;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface IRunnableScheduler {
    void scheduleRunInUIThread(@NonNull Runnable runnable);

    void scheduleRunInWorkThread(@NonNull Runnable runnable);

    Observable<?> getFetchCoverCompleteObservable();
}
