// Stand-in for the vendor camera SDK's one-shot blocking result (com.vivo.vcamera.util): a value one
// thread sets and another waits for, with a deadline.
package com.vivo.vcamera.util;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class BlockingResult<T> {
    private final CountDownLatch mSet = new CountDownLatch(1);
    private volatile T mValue;

    /** Hands the result to the waiting thread; only the first value counts. */
    public void set(T value) {
        if (mSet.getCount() > 0) {
            mValue = value;
            mSet.countDown();
        }
    }

    /** Waits up to the timeout for the result: null when none came in time or the wait was interrupted. */
    public T get(long timeout, TimeUnit unit) {
        try {
            return mSet.await(timeout, unit) ? mValue : null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
