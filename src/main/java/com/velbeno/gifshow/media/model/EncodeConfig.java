package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * The encode settings of the encode config response (stored by ConfigPrefs under "encode_config"):
 * besides the common encoder settings, whether hardware encoding is used or may be tested, the
 * record fps and size limits per encoder, and the settings for imported videos.
 */
public class EncodeConfig extends BaseEncodeConfig {
    @SerializedName("useHardwareEncode")
    public boolean mUseHardwareEncode;

    @SerializedName("allowHardwareEncodeTest")
    public boolean mAllowHardwareEncodeTest;

    @SerializedName("forceDisableOpenglSync")
    public boolean mForceDisableOpenglSync;

    @SerializedName("hardwareRecordFps")
    public int mHardwareRecordFps;

    @SerializedName("softwareRecordFps")
    public int mSoftwareRecordFps;

    @SerializedName("hardwareRecordMaxSize")
    public int mHardwareRecordMaxSize;

    @SerializedName("softwareRecordMaxSize")
    public int mSoftwareRecordMaxSize;

    @SerializedName("importEncodeConfig")
    public ImportEncodeConfig mImportEncodeConfig;

    public boolean isUseHardwareEncode() {
        return mUseHardwareEncode;
    }

    public void setUseHardwareEncode(boolean useHardwareEncode) {
        mUseHardwareEncode = useHardwareEncode;
    }

    public boolean isAllowHardwareEncodeTest() {
        return mAllowHardwareEncodeTest;
    }

    public boolean isForceDisableOpenglSync() {
        return mForceDisableOpenglSync;
    }

    public int getHardwareRecordFps() {
        return mHardwareRecordFps;
    }

    public int getSoftwareRecordFps() {
        return mSoftwareRecordFps;
    }

    public int getHardwareRecordMaxSize() {
        return mHardwareRecordMaxSize;
    }

    public int getSoftwareRecordMaxSize() {
        return mSoftwareRecordMaxSize;
    }

    public ImportEncodeConfig getImportEncodeConfig() {
        return mImportEncodeConfig;
    }

    /**
     * Encode settings for imported videos.
     */
    public static class ImportEncodeConfig {
        @SerializedName("videoGopSize")
        public int mVideoGopSize;

        @SerializedName("videoBitrate")
        public int mVideoBitrate;
    }
}
