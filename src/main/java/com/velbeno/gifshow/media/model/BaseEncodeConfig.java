package com.velbeno.gifshow.media.model;

import com.google.gson.annotations.SerializedName;

/**
 * What every encode config of the encode config response holds: the output size and the encoder
 * settings (x264 preset and options, video bitrate and GOP size, audio profile).
 */
public class BaseEncodeConfig {
    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("x264Preset")
    public String mX264Preset;

    @SerializedName("x264Params")
    public String mX264Params;

    @SerializedName("videoBitrate")
    public int mVideoBitrate;

    @SerializedName("videoGopSize")
    public int mVideoGopSize;

    @SerializedName("audioProfile")
    public String mAudioProfile;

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

    public String getX264Preset() {
        return mX264Preset;
    }

    public String getX264Params() {
        return mX264Params;
    }

    public int getVideoBitrate() {
        return mVideoBitrate;
    }

    public int getVideoGopSize() {
        return mVideoGopSize;
    }

    public String getAudioProfile() {
        return mAudioProfile;
    }
}
