/*
 * Image warm-up settings on top of the shared speed and mode fields. Its toString shows list sizes
 * rather than contents.
 */
package com.kwai.framework.model.warmupconfig;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.CollectionUtils;

import java.util.List;

public class WarmupFileConfig extends WarmupResourceConfig {

    public static final long serialVersionUID = 7947002254914741399L;

    /**
     * Elements are typed as Object, so Gson fills them with generic maps, lists and primitives
     * instead of a specific class.
     */
    @SerializedName("images")
    public List<Object> mWarmupFiles;

    @SerializedName("imagesFileCdnList")
    public List<CDNUrl> mImagesFileCdnList;

    @Override
    public String toString()
    {
        // Each list is reported as a size, with 0 whenever CollectionUtils.isEmpty holds, so
        // size() is only called on a list it does not flag.
        return "WarmupFileConfig{"
                + "mMaxSpeed=" + mMaxSpeed
                + ", mMode='" + mMode + '\''
                + ", mWarmupFiles size=" + (CollectionUtils.isEmpty(mWarmupFiles) ? 0 : mWarmupFiles.size())
                + ", mImagesFileCdnList size="
                + (CollectionUtils.isEmpty(mImagesFileCdnList) ? 0 : mImagesFileCdnList.size())
                + '}';
    }
}
