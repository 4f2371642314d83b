/*
 * Throttles one URL's reads by sleeping before each chunk so the measured rate approaches the
 * controller's cap.
 */
package com.velbeno.download.bandwidth;

public class BandwidthLimiter {
    public static final int MIN_CHUNK_LENGTH = 1024; // in bytes
    public static final int MAX_WAIT_TIME = 1500; // in ms
    public final String mUrl;
    public long mLastCallTime = -1;

    public int mLastBytesWillBeSentOrReceive = 0;
    public int mLastBytesRate = -1;

    public BandwidthController mBandwidthController;

    public BandwidthLimiter(BandwidthController bandwidthController, String downloadUrl) {
        mUrl = downloadUrl;
        mBandwidthController = bandwidthController;
    }

    private int getMaxRate() {
        return mBandwidthController.getByteRateLimit(mUrl);
    }

    /**
     * Takes the previous chunk's rate as its byte count over ms since the previous call, then
     * sleeps the time this chunk needs at the cap minus the time at that rate. E.g. 8192 bytes,
     * cap 100, last rate 400: 81 - 20 = 61 ms, capped at 1500. Chunks under 1024 bytes or with no
     * cap skip this but still update the timestamps.
     */
    public void limitNextBytes(int willBeSentOrReceiveBytes) {
        int maxBandwidthRate = getMaxRate();
        if (willBeSentOrReceiveBytes >= MIN_CHUNK_LENGTH && maxBandwidthRate > 0) {
            if (mLastCallTime > 0) {
                long timeFromLastCall = System.currentTimeMillis() - mLastCallTime;
                if (timeFromLastCall > 0 && mLastBytesWillBeSentOrReceive > 0) {
                    mLastBytesRate = (int) (mLastBytesWillBeSentOrReceive / timeFromLastCall);
                }
            }

            if (mLastBytesRate > 0) {
                long willSleepTime = willBeSentOrReceiveBytes / maxBandwidthRate -
                        willBeSentOrReceiveBytes / mLastBytesRate;
                if (willSleepTime > 0) {
                    try {
                        Thread.sleep(Math.min(willSleepTime, MAX_WAIT_TIME));
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and lets the read go ahead unthrottled.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }

        mLastCallTime = System.currentTimeMillis();
        mLastBytesWillBeSentOrReceive = willBeSentOrReceiveBytes;
    }
}
