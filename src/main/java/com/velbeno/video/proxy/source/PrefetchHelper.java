/*
 * Downloads a resource range into a Cache ahead of playback and reports timing and byte counts
 * through a ProxyReceipt and a ProxyListener. prefetch resumes from the cache's available bytes up
 * to the request's range end, and prefetchByHttp copies source chunks into the cache. mIsStopped,
 * guarded by mControlStopLock, lets shutdown cancel the copy between chunks, and it is also set
 * when each run ends.
 */
package com.velbeno.video.proxy.source;

import android.os.SystemClock;

import com.velbeno.utility.CloseableUtil;
import com.velbeno.video.proxy.ProxyListener;
import com.velbeno.video.proxy.ProxyReceipt;
import com.velbeno.video.proxy.ProxyRequest;
import com.velbeno.video.proxy.cache.Cache;
import com.velbeno.video.proxy.tools.ProxyCancelledException;

public class PrefetchHelper {
  public final Source mSource;
  public final Cache mCache;

  public final ProxyListener mListener;

  public final ProxyReceipt mReceipt;
  public final Object mControlStopLock = new byte[0];
  public boolean mIsStopped;

  public PrefetchHelper(Source source, Cache cache, ProxyReceipt receipt, ProxyListener listener) {
    this.mSource = source;
    this.mCache = cache;
    this.mReceipt = receipt;
    this.mListener = listener;
  }

  public boolean isStopped() {
    synchronized (mControlStopLock) {
      return mIsStopped;
    }
  }

  public void prefetch(ProxyRequest request) {
    // An earlier recorded start time is kept.
    if (mReceipt.mPrefetchStartTimeMills <= 0) {
      mReceipt.mPrefetchStartTimeMills = SystemClock.elapsedRealtime();
    }

    try {
      long offset = mCache.available();
      long maxLength = request.mRangeEnd;
      // There is nothing to fetch when the cache is complete or already reaches the range end, for
      // example 3 MB cached against an end of 2 MB.
      boolean prefetchedBefore = mCache.isCompleted() || offset >= maxLength;

      if (!prefetchedBefore) {
        prefetchByHttp(offset, maxLength);
      } else {
        // Don't set mPrefetchStartOffset. mPrefetchStartOffset will be set only when prefetch downloading occurred.
        mReceipt.mPrefetchFinishTimeMills = SystemClock.elapsedRealtime();
        mListener.onPrefetchCompleted(mReceipt);
      }
    } catch (Throwable e) {
      // prefetchByHttp handles its own errors, so this catch covers failures in the cache checks
      // before it.
      e.printStackTrace();
      mListener.onPrefetchFailed(e, mReceipt);
    }
  }

  private void prefetchByHttp(long offset, long maxLength) {
    try {
      mReceipt.mPrefetchStartOffset = offset;
      SourceMeta sourceMeta = mSource.open(offset, maxLength);
      long totalBytesOfSource = sourceMeta.mTotalBytesOfSource;
      mReceipt.mTotalBytesOfSource = sourceMeta.mTotalBytesOfSource;
      mReceipt.mPrefetchTotalBytesOfResponse = sourceMeta.mTotalBytesOfResponse;
      mReceipt.mSignature = sourceMeta.mSignature;

      long totalRead = 0;
      // Metadata reaches the cache before any data is appended.
      mCache.writeMeta(sourceMeta);

      byte[] buffer = new byte[64 * 1024];
      int readCount;
      while ((readCount = mSource.read(buffer)) != -1) {
        mReceipt.mPrefetchTotalReadBytes += readCount;
        // The stop check and the append hold the same lock as shutdown, so each chunk is either
        // fully appended or the run is cancelled before it; isStopped re-enters this lock.
        synchronized (mControlStopLock) {
          if (isStopped()) {
            throw new ProxyCancelledException("User Cancelled.");
          } else {
            mCache.append(buffer, readCount);
          }
          totalRead += readCount;
        }
      }

      // The cache is completed only when the data ends exactly at the total size. Offset 1,000,000
      // plus 500,000 read against a total of 1,500,000 completes it; a shorter range does not.
      if (totalBytesOfSource > 0 && offset + totalRead == totalBytesOfSource) {
        mCache.complete();
      }

      // Replaces the server-reported size with the bytes actually read.
      mReceipt.mPrefetchTotalBytesOfResponse = totalRead;

      mReceipt.mPrefetchFinishTimeMills = SystemClock.elapsedRealtime();
      mListener.onPrefetchCompleted(mReceipt);
    } catch (Throwable e) {
      mReceipt.mPrefetchFinishTimeMills = SystemClock.elapsedRealtime();
      // A failure after shutdown is reported as a cancel rather than an error.
      if (isStopped() || e instanceof ProxyCancelledException) {
        mListener.onPrefetchCancelled(mReceipt);
      } else {
        mListener.onPrefetchFailed(e, mReceipt);
      }
    } finally {
      CloseableUtil.closeQuietly(mSource);
      synchronized (mControlStopLock) {
        mIsStopped = true;
      }
    }
  }

  public void shutdown() {
    synchronized (mControlStopLock) {
      mIsStopped = true;
    }
  }
}
