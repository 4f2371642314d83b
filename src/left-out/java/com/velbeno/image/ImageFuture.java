/*
 * A Future<Drawable> that also acts as an ImageCallback: pass it to a fetch method, then block on
 * get until onCompleted stores the drawable. Waiting and completion synchronize on the instance,
 * and onCompleted wakes every waiter. It cannot be cancelled, and it ignores progress.
 */
package com.velbeno.image;

import android.graphics.drawable.Drawable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ImageFuture implements Future<Drawable>, ImageCallback{

    public boolean mResultReceived = false;

    public Drawable mResult;

    /**
     * A null budget waits with no limit. Otherwise the remaining time is recomputed from a
     * nanoTime deadline after each wakeup, so spurious or early wakeups do not extend the wait.
     * Example: with 500 ms, a wakeup at 200 ms leaves about 300 ms. A null drawable still counts
     * as a received result.
     */
    private synchronized Drawable doGet(Long msRemaining) throws InterruptedException, TimeoutException {
        if (mResultReceived) {
            return mResult;
        }
        if (msRemaining == null) {
            while (!mResultReceived) {
                this.wait(0);
            }
        } else {
            long deadlineNanos = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(msRemaining);
            long msLeft = msRemaining;
            while (!mResultReceived && msLeft > 0) {
                this.wait(msLeft);
                msLeft = TimeUnit.NANOSECONDS.toMillis(deadlineNanos - System.nanoTime());
            }
        }
        if (!mResultReceived) {
            throw new TimeoutException();
        }
        return mResult;
    }

    public static ImageFuture newFuture() {
        return new ImageFuture();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public synchronized boolean isDone() {
        return mResultReceived;
    }

    @Override
    public synchronized void onCompleted(Drawable result) {
        mResultReceived = true;
        mResult = result;
        this.notifyAll();
    }

    /**
     * fetchImage delivers onCompleted on the main looper, so calling this on the main thread while
     * waiting on such a fetch would never return.
     */
    @Override
    public Drawable get() throws InterruptedException {
        try {
            return doGet(null);
        } catch (TimeoutException he) {
            // With no time limit, doGet only returns once a result has arrived, so a
            // TimeoutException here is treated as impossible.
            throw new AssertionError(he);
        }
    }

    @Override
    public Drawable get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
        // The conversion truncates, so any timeout under 1 ms becomes 0. The wait loop is then
        // skipped, and TimeoutException is thrown at once unless the result is already in.
        Long msRemaining = TimeUnit.MILLISECONDS.convert(timeout, unit);
        return doGet(msRemaining);
    }

    @Override
    public void onProgress(float progress) {

    }
}
