/*
 * Wraps an RxJava Consumer so each value is passed to it inside a task given to Async.submit;
 * accept returns once the task is submitted.
 */
package com.velbeno.retrofit.consumer;

import com.kwai.middleware.azeroth.async.Async;

import io.reactivex.functions.Consumer;

/**
 * 通过AsyncExecutors异步调用被包装的Consumer，异常只打印不抛出。
 */
public class AsyncConsumer<T> implements Consumer<T> {

    public final Consumer<T> mActual;

    public AsyncConsumer(Consumer<T> actual) {
        mActual = actual;
    }

    public static <T> AsyncConsumer<T> create(Consumer<T> actual) {
        return new AsyncConsumer<>(actual);
    }

    @Override
    public void accept(final T t) {
        Async.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    mActual.accept(t);
                } catch (Exception e) {
                    // Exceptions from the wrapped consumer are printed and dropped, so they never
                    // reach the caller of accept.
                    e.printStackTrace();
                }
            }
        });
    }
}
