/*
 * Static atomic counters of request outcomes; ON_COMPLETE and ON_ERROR are ready-made RxJava
 * callbacks that each increment one counter.
 */
package com.velbeno.retrofit.consumer;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于简单统计网络请求的成功/失败次数
 *
 */
public class NetworkCounter {

    public static final AtomicInteger SUCCESS_COUNT = new AtomicInteger(0);
    public static final AtomicInteger FAILURE_COUNT = new AtomicInteger(0);

    public static final Action ON_COMPLETE = SUCCESS_COUNT::incrementAndGet;
    public static final Consumer<Throwable> ON_ERROR = e -> FAILURE_COUNT.incrementAndGet();

    /**
     * 将统计值重置
     */
    public void reset() {
        // Though an instance method, it zeroes the shared static counters.
        SUCCESS_COUNT.set(0);
        FAILURE_COUNT.set(0);
    }
}
