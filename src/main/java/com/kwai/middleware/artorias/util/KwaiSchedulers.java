/*
 * Shared Rx schedulers for the Android main thread, a networking pool and a database pool, each
 * created once when the class loads.
 */
package com.kwai.middleware.artorias.util;

import com.kwai.middleware.azeroth.async.Async;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class KwaiSchedulers {
    public static final Scheduler MAIN = AndroidSchedulers.mainThread();
    /**
     * Backed by a fixed pool of two threads, so at most two network tasks run at once.
     */
    public static final Scheduler NETWORKING = Schedulers.from(Async.newFixedThreadPoolExecutor("networking-thread", 2));
    public static final Scheduler DB = Schedulers.from(Async.getCacheThreadPoolExecutor());
}
