/*
 * LRU disk usage whose accept check passes while the given total size in bytes stays at or below a
 * positive limit.
 */
package com.velbeno.video.proxy.cache;

import java.io.File;

public class TotalSizeLruDiskUsage extends LruDiskUsage {

  public final long mMaxSize;

  public TotalSizeLruDiskUsage(long maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("Max size must be positive number!");
    }
    mMaxSize = maxSize;
  }

  @Override
  public boolean accept(File file, long totalSize, int totalCount) {
    return totalSize <= mMaxSize;
  }
}
