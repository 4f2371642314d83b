package com.velbeno.download.bandwidth;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds one shared cap and the URLs it applies to; limiters query it on every chunk, so changes
 * apply from the next read.
 */
public class BandwidthController {
    public int mMaxBandwidthRate = -1; // KB/s
    public boolean mEnableControl = false;
    public final Set<String> mLimitedUrlSet = new CopyOnWriteArraySet<>();

    /**
     * 设置带宽限制
     */
    public void setByteRateLimit(int maxBandwidthRate) {
        // Divides by 1000, e.g. 512000 becomes 512, which BandwidthLimiter uses as bytes per ms.
        mMaxBandwidthRate = maxBandwidthRate / 1000;
    }

    /**
     * 是否支持带宽管理
     */
    public void enableBandwidthLimit(boolean caEnable) {
        mEnableControl = caEnable;
    }

    /**
     * 获取带宽限制
     */
    public int getByteRateLimit(String url) {
        // -1 means unlimited: returned when control is off or the URL is unmarked.
        return mEnableControl && mLimitedUrlSet.contains(url) ? mMaxBandwidthRate : -1;
    }

    /**
     * 限制任务带宽
     */
    public void limitTaskDownloadBandwidth(String url) {
        mLimitedUrlSet.add(url);
    }

    /**
     * 不限带宽
     */
    public void resumeTaskDownloadBandwidth(String url) {
        mLimitedUrlSet.remove(url);
    }
}
