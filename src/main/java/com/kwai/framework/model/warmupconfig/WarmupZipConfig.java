/*
 * Zip warm-up settings on top of the shared speed and mode fields: a list of zip entries and a CDN
 * list. Its toString reports the two lists as sizes only.
 */
package com.kwai.framework.model.warmupconfig;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;

import java.util.List;

public class WarmupZipConfig extends WarmupResourceConfig {

    public static final long serialVersionUID = 6042932096909720075L;

    /**
     * Typed as Object, so Gson fills it with generic maps, lists and primitives.
     */
    @SerializedName("zips")
    public List<Object> mWarmupZips;

    @SerializedName("zipsFileCdnList")
    public List<CDNUrl> mZipsFileCdnList;

    @Override
    public String toString()
    {
        // A list for which CollectionUtils.isEmpty holds is printed as size 0 without calling
        // size() on it.
        return "WarmupZipConfig{" + "mMaxSpeed="
                + mMaxSpeed + ", mMode='" + mMode
                + '\'' + ", mWarmupZips size="
                + (CollectionUtils.isEmpty(mWarmupZips) ? 0 : mWarmupZips.size())
                + ", mZipsFileCdnList size="
                + (CollectionUtils.isEmpty(mZipsFileCdnList) ? 0 : mZipsFileCdnList.size())
                + '}';
    }
}
