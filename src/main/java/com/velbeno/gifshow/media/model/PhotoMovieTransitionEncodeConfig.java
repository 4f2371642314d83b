/*
 * Supplies fixed x264 settings for transition video by overriding both BaseEncodeConfig getters to
 * return class constants, so every instance encodes with the same preset and parameter string.
 */
package com.velbeno.gifshow.media.model;

/**
 * Config used in encoding transition video
 */
public class PhotoMovieTransitionEncodeConfig extends BaseEncodeConfig {
    public static final String DEFAULT_X264_PRESET = "veryfast";
    /**
     * Joined at compile time into one colon-separated key=value string, with crf as the constant
     * rate factor.
     */
    public static final String DEFAULT_X264_PARAMS = "crf=15" +
            ":vbv_maxrate=5000" +
            ":vbv_bufsize=10000" +
            ":threads=6" +
            ":open-gop=0";

    @Override
    public String getX264Params() {
        return DEFAULT_X264_PARAMS;
    }

    @Override
    public String getX264Preset() {
        return DEFAULT_X264_PRESET;
    }
}
