/*
 * LRU disk usage whose accept check passes while the given total file count stays at or below a
 * positive limit.
 */
package com.velbeno.video.proxy.cache;

import java.io.File;

public class TotalCountLruDiskUsage extends LruDiskUsage {

  public final int mMaxCount;

  public TotalCountLruDiskUsage(int maxCount) {
    if (maxCount <= 0) {
      throw new IllegalArgumentException("Max count must be positive number!");
    }
    mMaxCount = maxCount;
  }

  @Override
  public boolean accept(File file, long totalSize, int totalCount) {
    return totalCount <= mMaxCount;
  }
}
