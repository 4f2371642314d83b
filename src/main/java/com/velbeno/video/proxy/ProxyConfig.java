package com.velbeno.video.proxy;

import com.google.common.base.Supplier;
import com.velbeno.video.proxy.cache.DiskUsage;
import com.velbeno.video.proxy.cache.FileNameGenerator;
import com.velbeno.video.proxy.cache.MetaStorage;

import java.io.File;
import java.util.concurrent.ExecutorService;

/**
 * Settings of the video proxy: where cached videos live and under which file names, how the cache
 * is trimmed, where source metas are kept, the pool prefetches run on, and how many bytes a
 * prefetch reads (0 or less: no prefetch).
 */
public class ProxyConfig {
  public final File mCacheRoot;
  public final FileNameGenerator mFileNameGenerator;
  public final DiskUsage mDiskUsage;
  public final MetaStorage mMetaStorage;
  public final ExecutorService mExecutePool;
  public final Supplier<Long> mPrefetchSizeSupplier;

  public ProxyConfig(File cacheRoot, FileNameGenerator fileNameGenerator, DiskUsage diskUsage,
      MetaStorage metaStorage, ExecutorService executePool, Supplier<Long> prefetchSizeSupplier) {
    mCacheRoot = cacheRoot;
    mFileNameGenerator = fileNameGenerator;
    mDiskUsage = diskUsage;
    mMetaStorage = metaStorage;
    mExecutePool = executePool;
    mPrefetchSizeSupplier = prefetchSizeSupplier;
  }
}
