/*
 * Computes Fresco's bitmap memory cache limits from the app's memory class in tiers, with an
 * optional flag that enlarges the cache. A new MemoryCacheParams is built on every get() call,
 * combining the computed byte limits with fixed entry caps.
 */
package com.velbeno.gifshow.image.tools;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * 提供自定义的 Bitmap 内存缓存策略
 */
public class KwaiBitmapMemoryCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    // 代表 bitmap 的最大内存分配, 单位: B
    public static final int MAX_CACHE_ENTRY_SIZE = Integer.MAX_VALUE;
    // 代表缓存的最大图片数量
    public static final int MAX_CACHE_ENTRIES = 256;
    // 代表被清除的 bitmap 的最大内存分配, 单位: B
    public static final int MAX_EVICTION_QUEUE_ENTRIES = Integer.MAX_VALUE;

    public final ActivityManager mActivityManager;
    public final Context mContext;
    /**
     * Set only through the two-argument constructor and read on every get().
     */
    public boolean mUseLargerFrescoCacheMemory = false;

    public KwaiBitmapMemoryCacheParamsSupplier(Context context, boolean useLargerFrescoCacheMemory) {
        this(context);
        mUseLargerFrescoCacheMemory = useLargerFrescoCacheMemory;
    }

    public KwaiBitmapMemoryCacheParamsSupplier(Context context) {
        mContext = context;
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public MemoryCacheParams get() {
        // 全部换算成 byte为单位进行计算
        int maxMemory = Math.min(mActivityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

        int pMaxCacheSize;
        int pMaxEvictionQueueSize;

        // The tiers use the app's heap limit in bytes. Below 64 MB the flag doubles a fixed cache
        // size, and the eviction queue takes a fixed fraction of it.
        if (maxMemory < 32 * 1024 * 1024) {  // 小于 32M
            if (!mUseLargerFrescoCacheMemory) {
                pMaxCacheSize = 4 * 1024 * 1024;
                pMaxEvictionQueueSize = pMaxCacheSize / 4;
            } else {
                pMaxCacheSize = 8 * 1024 * 1024;
                pMaxEvictionQueueSize = pMaxCacheSize / 4;
            }
        } else if (maxMemory < 64 * 1024 * 1024) { // [32,64)
            if (!mUseLargerFrescoCacheMemory) {
                pMaxCacheSize = 6 * 1024 * 1024;
                pMaxEvictionQueueSize = pMaxCacheSize / 3;
            } else {
                pMaxCacheSize = 12 * 1024 * 1024;
                pMaxEvictionQueueSize = pMaxCacheSize / 3;
            }
        } else if (maxMemory <= 256 * 1024 * 1024) { // [64,256]
            // For example, a memory class of 128 MB gives 13421772 + 10485760 = 23907532 bytes of
            // cache and 2988441 bytes of eviction queue. The flag doubles both values.
            pMaxCacheSize = maxMemory / 10 + 10 * 1024 * 1024;
            pMaxEvictionQueueSize = pMaxCacheSize / 8;
            if (mUseLargerFrescoCacheMemory) {
                pMaxCacheSize *= 2;
                pMaxEvictionQueueSize *= 2;
            }
        } else { // > 256M
            // Above 256 MB, the flag pins the cache at 128 MB instead of scaling it with memory.
            if (mUseLargerFrescoCacheMemory) {
                pMaxCacheSize = 128 * 1024 * 1024;
            } else {
                pMaxCacheSize = maxMemory / 10 + 20 * 1024 * 1024;
            }
            // On M or older, the eviction queue is an eighth of the cache; on newer versions it is
            // a quarter.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                pMaxEvictionQueueSize = pMaxCacheSize / 8;
            } else {
                pMaxEvictionQueueSize = pMaxCacheSize / 4;
            }
        }

        // Only the entry count is capped, at 256. The per-entry size and the eviction queue entry
        // count are effectively unbounded.
        return new MemoryCacheParams(pMaxCacheSize,
                MAX_CACHE_ENTRIES,
                pMaxEvictionQueueSize,
                MAX_CACHE_ENTRY_SIZE,
                MAX_EVICTION_QUEUE_ENTRIES);
    }
}
