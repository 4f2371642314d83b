/*
 * Video warm-up settings on top of the shared speed and mode fields, adding a connect timeout and
 * a Wi-Fi-only switch. Its toString shows the two lists only by size.
 */
package com.kwai.framework.model.warmupconfig;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;

import java.util.List;

public class WarmupVideoConfig extends WarmupResourceConfig {

    public static final long serialVersionUID = -1476290936614965306L;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @SerializedName("connectTimeoutMs")
    public int mConnectTimeoutMs;

    @SerializedName("wifiOnly")
    public boolean mWifiOnly;

    /**
     * Elements are typed as Object, so Gson builds generic maps, lists and primitives for them.
     */
    @SerializedName("videos")
    public List<Object> mWarmupVideoList;

    @SerializedName("videosFileCdnList")
    public List<CDNUrl> mVideoFileCdnList;

    @Override
    public String toString()
    {
        // The timeout is wrapped in quotes like a string even though it is an int, so the output
        // looks like mConnectTimeoutMs='3000'.
        return "WarmupVideoConfig{"
                + "mMaxSpeed=" + mMaxSpeed
                + ", mMode='" + mMode + '\''
                + ", mConnectTimeoutMs='" + mConnectTimeoutMs + '\''
                + ", mWifiOnly=" + mWifiOnly
                + ", mWarmupVideoList size=" + (CollectionUtils.isEmpty(mWarmupVideoList) ? 0 : mWarmupVideoList.size())
                + ", mVideoFileCdnList size=" + (CollectionUtils.isEmpty(mVideoFileCdnList) ? 0 : mVideoFileCdnList.size())
                + '}';
    }
}
