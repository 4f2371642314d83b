package com.velbeno.video.proxy;

import com.velbeno.video.proxy.source.Source;

/**
 * The figures of one proxied read and of its prefetch: the source read, sizes (-1 while unknown)
 * and elapsed-realtime stamps, filled in by the transporter and the prefetch helper.
 */
public class ProxyReceipt {
  public Source mSource;
  public String mSignature;

  public long mTotalBytesOfSource = -1;
  public long mTotalBytesOfResponse = -1;
  public long mInitAvailableBytesOfCache;
  public long mBytesReadFromSource;

  public long mReadSourceStartTimeMills;
  public long mReadSourceFinishTimeMills;
  public long mReadSourceTimeCostMills;

  public long mPrefetchStartOffset;
  public long mPrefetchTotalBytesOfResponse = -1;
  public long mPrefetchTotalReadBytes;
  public long mPrefetchStartTimeMills;
  public long mPrefetchFinishTimeMills;

  @Override
  public String toString() {
    return "ProxyReceipt{signature=" + mSignature
        + ", totalBytesOfSource=" + mTotalBytesOfSource
        + ", totalBytesOfResponse=" + mTotalBytesOfResponse
        + ", initAvailableBytesOfCache=" + mInitAvailableBytesOfCache
        + ", bytesReadFromSource=" + mBytesReadFromSource
        + ", readSourceTimeCostMills=" + mReadSourceTimeCostMills
        + ", prefetchStartOffset=" + mPrefetchStartOffset
        + ", prefetchTotalBytesOfResponse=" + mPrefetchTotalBytesOfResponse
        + ", prefetchTotalReadBytes=" + mPrefetchTotalReadBytes + "}";
  }
}
