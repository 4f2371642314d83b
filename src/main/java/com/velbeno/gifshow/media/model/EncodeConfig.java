package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * The encode settings of the encode config response (stored by ConfigPrefs under "encode_config"):
 * output size, whether hardware encoding is used or may be tested, record fps and size limits per
 * encoder, and the x264 options.
 */
public class EncodeConfig {
    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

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

    @SerializedName("x264Params")
    public String mX264Params;

    @SerializedName("importEncodeConfig")
    public ImportEncodeConfig mImportEncodeConfig;

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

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

    public String getX264Params() {
        return mX264Params;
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
