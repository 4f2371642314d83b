/*
 * Serves a byte range of a source to a socket while a background thread fills a cache from that
 * source. transport() pulls buffers through readByPlayer. readByPlayer returns cached bytes once
 * the cache holds them; otherwise it starts the reader thread and waits. readSource() appends
 * source bytes to the cache and wakes waiting readers, and in read-by-player mode it pauses once
 * it is more than one buffer ahead of the player. A stop flag and an active flag, each under its
 * own lock, let stop() cancel reading and make waiting player reads fail.
 */
package com.velbeno.video.proxy.source;

import android.os.SystemClock;
import android.util.Log;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.Utils;
import com.velbeno.video.proxy.ProxyListener;
import com.velbeno.video.proxy.ProxyReceipt;
import com.velbeno.video.proxy.ProxyRequest;
import com.velbeno.video.proxy.cache.Cache;
import com.velbeno.video.proxy.tools.ProxyCancelledException;
import com.velbeno.video.proxy.tools.ProxyUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Transporter {
    /**
     * Size of each socket copy and each source read, and also the read-ahead margin used by
     * checkPlayerRequiredPosition.
     */
    public static final int DEFAULT_BUFFER_SIZE = 64 * 1024;
    /**
     * With a limit of 1, the first source failure that is not a cancellation marks the transporter
     * inactive, and waiting player reads then throw.
     */
    public static final int MAX_READ_SOURCE_ATTEMPTS = 1;

    /**
     * When false, position tracking and the read-ahead pause are both skipped, so the reader
     * consumes the source as fast as it delivers.
     */
    public final boolean mEnableReadByPlayer;
    public final ProxyListener mListener;

    /**
     * Guards mStopped and also wraps each cache append, so a stop and an append never interleave.
     */
    public final Object mControlStopLock;
    public boolean mStopped;

    public final Source mSource;
    public final Cache mCache;

    /**
     * Guards mActive; once it is false, player reads throw IOException("EOF") instead of waiting
     * for more data.
     */
    public final Object mActiveLock;
    public boolean mActive = true;

    /**
     * Written by readSourceAsync and stop, which can run on different threads.
     */
    public volatile Thread mSourceReaderThread;

    public final ProxyReceipt mReceipt;

    // For read by player only
    public long mPlayerRequiredPosition;
    /**
     * Guards mPlayerRequiredPosition, the highest end offset any player read has asked for, which
     * only grows; the reader waits on this monitor.
     */
    public final Object mWaitForPlayerLock;

    /**
     * Monitor that player reads wait on; the reader notifies it after each append and when it
     * finishes.
     */
    public final Object mWaitForSourceLock;

    /**
     * Counts non-cancelled readSource failures across all runs; start() does not reset it.
     */
    public final AtomicInteger mReadSourceErrorsCount;

    public Transporter(Source source, Cache cache, boolean enableReadByPlayer, ProxyReceipt receipt, ProxyListener listener) {
        Utils.checkNotNull(source);
        this.mSource = source;
        Utils.checkNotNull(cache);
        this.mCache = cache;
        this.mEnableReadByPlayer = enableReadByPlayer;
        this.mListener = listener;
        this.mReceipt = receipt;
        // Empty byte arrays serve only as monitors.
        this.mActiveLock = new byte[0];
        this.mControlStopLock = new byte[0];
        this.mWaitForSourceLock = new byte[0];
        this.mWaitForPlayerLock = new byte[0];
        this.mReadSourceErrorsCount = new AtomicInteger();
    }

    public boolean isActive() {
        synchronized (mActiveLock) {
            return mActive;
        }
    }

    private void setNotActive() {
        synchronized (mActiveLock) {
            mActive = false;
        }
    }

    private void checkActiveFlag() throws IOException {
        if (!isActive()) {
            throw new IOException("EOF");
        }
    }

    /**
     * Copies from the requested offset until readByPlayer returns -1. Headers and a first progress
     * report are written just before the first chunk, while offset still equals the range start,
     * so if the first read returns -1 no headers are sent.
     */
    public void transport(ProxyRequest request, Socket socket) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(socket.getOutputStream());
        long offset = request.mRangeOffset;
        byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
        while (true) {
            int readBytes = readByPlayer(buf, offset, buf.length);
            if (readBytes == -1) {
                break;
            }
            if (offset == request.mRangeOffset) {
                SourceMeta meta = mCache.meta();
                ProxyUtils.writeHeaders(bos, request, meta);
                mListener.onProgress(mCache.available(), meta.mTotalBytesOfSource, mReceipt);
            }
            bos.write(buf, 0, readBytes);
            offset += readBytes;
        }
        // Pushes out bytes still held in the buffered stream, including the tail of the last
        // chunk.
        bos.flush();
    }

    /**
     * Returns -1 once stopped. Otherwise it loops until there is metadata with a positive total
     * and the cache is complete or holds the whole range. For example, offset 0 and length 65536
     * with 40000 bytes cached and incomplete leads to a wait and a re-check.
     */
    private int readByPlayer(byte[] readBuffer, long readOffset, int length) throws IOException {
        if (isStopped()) {
            return -1;
        }
        // Passes the end of the requested range, not its start, as the position the player needs.
        updatePlayerRequiredPosition(readOffset + length);
        while (true) {
            SourceMeta sourceMetadata = mCache.meta();
            boolean sourceAvailable = sourceMetadata != null && sourceMetadata.mTotalBytesOfSource > 0;
            boolean cacheAvailable = mCache.isCompleted() || mCache.available() >= readOffset + length;
            if (sourceAvailable && cacheAvailable) {
                return mCache.read(readBuffer, readOffset, length);
            }
            // Fails fast once a source failure or stop has cleared the active flag, rather than
            // spinning on data that will not arrive.
            checkActiveFlag();
            readSourceAsync();
            // The one-second limit makes the loop re-check even if a notification fired before
            // this wait began.
            waitForSourceData();
        }
    }

    private void updatePlayerRequiredPosition(long readOffset) {
        if (!mEnableReadByPlayer) {
            return;
        }
        // Raises the position only forward and wakes a reader paused in
        // checkPlayerRequiredPosition.
        synchronized (mWaitForPlayerLock) {
            if (readOffset > mPlayerRequiredPosition) {
                mPlayerRequiredPosition = readOffset;
                mWaitForPlayerLock.notifyAll();
            }
        }
    }

    private void checkPlayerRequiredPosition(long position) {
        if (!mEnableReadByPlayer) {
            return;
        }
        // Keep the source reader at most one buffer ahead of what the player asked for.
        synchronized (mWaitForPlayerLock) {
            // With the player at 131072, a reader at 200000 waits, since 200000 > 131072 + 65536 =
            // 196608.
            while (position > mPlayerRequiredPosition + DEFAULT_BUFFER_SIZE) {
                try {
                    mWaitForPlayerLock.wait();
                } catch (InterruptedException e) {
                    // stop() interrupts the reader, which ends the pause; the next chunk then hits
                    // the stopped check and throws ProxyCancelledException.
                    return;
                }
            }
        }
    }

    private void waitForSourceData() {
        synchronized (mWaitForSourceLock) {
            try {
                mWaitForSourceLock.wait(1000);
            } catch (InterruptedException e) {
                // The interrupt is swallowed; readByPlayer's loop re-checks stop and cache state
                // on its next pass.
                e.printStackTrace();
            }
        }
    }

    private void notifyNewCacheDataAvailable() {
        synchronized (mWaitForSourceLock) {
            mWaitForSourceLock.notifyAll();
        }
    }

    private void readSourceAsync() throws IOException {
        // Starts a thread only when none is alive, so a terminated or failed reader is replaced on
        // a later wait if still active.
        boolean readingInProgress = mSourceReaderThread != null && mSourceReaderThread.getState() != Thread.State.TERMINATED;
        if (!isStopped() && !mCache.isCompleted() && !readingInProgress) {
            mSourceReaderThread = new Thread(new SourceReaderRunnable(), "Source reader for " + mSource);
            mSourceReaderThread.start();
        }
    }

    /**
     * Runs on the reader thread and resumes after what the cache already holds, so sourceOfs is an
     * absolute position in the source.
     */
    public void readSource() {
        mReceipt.mSource = mSource;
        // Keeps the start time of the first run, so the time cost covers all retries.
        if (mReceipt.mReadSourceStartTimeMills <= 0) {
            mReceipt.mReadSourceStartTimeMills = SystemClock.elapsedRealtime();
        }

        try {
            long available = mCache.available();
            mReceipt.mInitAvailableBytesOfCache = available; // Set the available cache size to receipt.
            final SourceMeta sourceMeta = mSource.open(available, -1);
            mCache.writeMeta(sourceMeta);
            final long contentLength = sourceMeta.mTotalBytesOfSource;
            mReceipt.mTotalBytesOfSource = contentLength;
            mReceipt.mTotalBytesOfResponse = sourceMeta.mTotalBytesOfResponse;
            mReceipt.mSignature = sourceMeta.mSignature;

            byte[] buf = new byte[DEFAULT_BUFFER_SIZE];
            long sourceOfs = available;
            for (int readBytes; (readBytes = mSource.read(buf)) != -1; ) {
                mReceipt.mBytesReadFromSource += readBytes;
                // Holding the lock across the check and the append means stop() cannot return
                // mid-append, and no chunk is appended after it has set the flag.
                synchronized (mControlStopLock) {
                    if (isStopped()) {
                        throw new ProxyCancelledException("User Cancelled.");
                    }
                    mCache.append(buf, readBytes);
                }
                sourceOfs += readBytes;
                if (contentLength > 0) {
                    mListener.onProgress(sourceOfs, contentLength, mReceipt);
                }
                notifyNewCacheDataAvailable();
                // May block here until the player asks for more.
                checkPlayerRequiredPosition(sourceOfs);
            }
            // Completed
            mCache.complete();

            // If 1000 bytes were cached and 500 more were read, sourceOfs is 1500 and
            // responseBytes is 500.
            final long responseBytes = sourceOfs - available;
            // Rewrites the metadata with the actual byte count, keeping the MIME type and
            // signature.
            final SourceMeta sourceMeta1 = new SourceMeta(sourceOfs, responseBytes, sourceMeta.mMime, sourceMeta.mSignature);
            mCache.writeMeta(sourceMeta1);

            final long contentLength1 = sourceMeta1.mTotalBytesOfSource;
            mReceipt.mTotalBytesOfSource = contentLength1;
            mReceipt.mTotalBytesOfResponse = responseBytes;
            mReceipt.mReadSourceFinishTimeMills = SystemClock.elapsedRealtime();
            mReceipt.mSignature = sourceMeta1.mSignature;
            mReceipt.mReadSourceTimeCostMills = mReceipt.mReadSourceFinishTimeMills - mReceipt.mReadSourceStartTimeMills;
            // Call listener
            if (contentLength1 > 0) {
                mListener.onCompleted(mReceipt);
            }
        } catch (Throwable e) {
            mReceipt.mReadSourceFinishTimeMills = SystemClock.elapsedRealtime();
            mReceipt.mReadSourceTimeCostMills = mReceipt.mReadSourceFinishTimeMills - mReceipt.mReadSourceStartTimeMills;
            // A stop or cancellation reports cancelled; any other error counts toward the failure
            // limit and reports failed.
            if (isStopped() || e instanceof ProxyCancelledException) {
                mListener.onCancelled(mReceipt);
            } else {
                if (mReadSourceErrorsCount.incrementAndGet() >= MAX_READ_SOURCE_ATTEMPTS) {
                    setNotActive();
                }
                mListener.onFailed(e, mReceipt);
            }
        } finally {
            // Runs for every outcome, waking player reads so they re-check metadata, cache and
            // active state instead of waiting out the timeout.
            CloseableUtil.closeQuietly(mSource);
            notifyNewCacheDataAvailable();
        }
    }

    /**
     * Stops reading, then closes the cache.
     */
    public void shutdown() {
        stop();
        CloseableUtil.closeQuietly(mCache);
    }

    /**
     * Clears both flags; the error count keeps its value.
     */
    public void start() {
        synchronized (mControlStopLock) {
            mStopped = false;
        }
        synchronized (mActiveLock) {
            mActive = true;
        }
    }

    /**
     * The interrupt wakes a reader paused for the player; clearing the active flag makes waiting
     * player reads throw.
     */
    public void stop() {
        synchronized (mControlStopLock) {
            Log.d("ProxyCache", "Shutdown proxy for " + mSource);
            mStopped = true;
            if (mSourceReaderThread != null) {
                mSourceReaderThread.interrupt();
            }
            mSourceReaderThread = null;
        }
        setNotActive();
    }

    public boolean isStopped() {
        synchronized (mControlStopLock) {
            return mStopped;
        }
    }

    /**
     * Gives readSource() a Runnable so it can run on the thread started by readSourceAsync.
     */
    class SourceReaderRunnable implements Runnable {
        public SourceReaderRunnable() {}

        @Override
        public void run() {
            readSource();
        }
    }
}
