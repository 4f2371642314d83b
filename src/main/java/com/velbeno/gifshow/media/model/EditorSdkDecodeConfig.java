package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * The editor engine's decoder choice of the encode config response (stored by ConfigPrefs under
 * "editorsdk_decode_config"): video and cover decoder types, the HEVC decoder and the cover
 * decoder's cache switch.
 */
public class EditorSdkDecodeConfig {
    @SerializedName("cvdCacheOn")
    public boolean mCvdCacheOn;

    @SerializedName("cvdType")
    public String mCvdType;

    @SerializedName("hevcDecoderName")
    public String mHevcDecoderName;

    @SerializedName("tvdType")
    public String mTvdType;
}
