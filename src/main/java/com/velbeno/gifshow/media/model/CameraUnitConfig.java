package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * Server switch for the CameraUnit camera API, and whether its electronic stabilization is on.
 */
public class CameraUnitConfig {
    @SerializedName("enable")
    public boolean mEnable;

    @SerializedName("eisEnable")
    public boolean mEisEnable;

    public boolean isEisEnable() {
        return mEisEnable;
    }
}
