/*
 * Gson model of the warm-up settings: one nested config each for images, videos and zips, plus
 * switches that turn warm-up off per kind or overall. The JSON keys differ from the field names,
 * so renaming a field is safe but changing an annotation value breaks parsing of existing data.
 */
package com.kwai.framework.model.warmupconfig;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WarmupConfig implements Serializable {

    /**
     * Fixed so Java serialization accepts streams written by other builds of this class.
     */
    public static final long serialVersionUID = -6483780172706606135L;

    /**
     * Read from the "warmupImages" key even though the type is WarmupFileConfig; null when the key
     * is absent.
     */
    @SerializedName("warmupImages")
    public WarmupFileConfig mWarmupFileConfig;

    @SerializedName("warmupVideos")
    public WarmupVideoConfig mWarmupVideoConfig;

    @SerializedName("warmupZips")
    public WarmupZipConfig mWarmupZipConfig;

    @SerializedName("cleanResourceWarmup")
    public boolean mCleanResourceWarmup;

    @SerializedName("enableBusyTimeWarmup")
    public boolean mEnableBusyTimeWarmup;

    @SerializedName("disableImageWarmup")
    public boolean mDisableFileWarmup;

    @SerializedName("disableVideoWarmup")
    public boolean mDisableVideoWarmup;

    @SerializedName("disableZipWarmup")
    public boolean mDisableZipWarmup;

    /**
     * True only when all three disable flags are set; a single false flag, including one missing
     * from the JSON and left at its default false, makes it false.
     */
    public boolean isDisableAllResourceWarmup(){
        return mDisableFileWarmup &&  mDisableVideoWarmup && mDisableZipWarmup;
    }

    @Override
    public String toString() {
        return "WarmupConfig{" +
                "mDisableFileWarmup=" + mDisableFileWarmup +
                ", mDisableVideoWarmup=" + mDisableVideoWarmup +
                ", mDisableZipWarmup=" + mDisableZipWarmup +
                ", mEnableBusyTimeWarmup=" + mEnableBusyTimeWarmup +
                ", mWarmupFiles=" + mWarmupFileConfig +
                ", mWarmupZips=" + mWarmupZipConfig +
                ", mWarmupVideoConfig=" + mWarmupVideoConfig +
                '}';
    }
}
