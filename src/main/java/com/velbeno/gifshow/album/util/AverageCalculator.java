/*
 * Keeps a running count and sum of long samples in atomics, so add can be called from several
 * threads, and reports their truncated integer mean.
 */
package com.velbeno.gifshow.album.util;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class AverageCalculator {

    public AtomicInteger mCount = new AtomicInteger();
    public AtomicLong mTotalValue = new AtomicLong();

    public void add(long value) {
        mCount.incrementAndGet();
        mTotalValue.addAndGet(value);
    }

    public long getAverage() {
        int count = mCount.get();
        long totalValue = mTotalValue.get();
        // An empty calculator returns 0, and division truncates, so samples 3, 3 and 4 (total 10)
        // average to 3.
        return count > 0 ? (totalValue / count) : 0;
    }

    public int getCount() {
        return mCount.get();
    }

}
