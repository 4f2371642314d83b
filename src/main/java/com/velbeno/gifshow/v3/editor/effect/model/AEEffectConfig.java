/*
 * Gson-mapped settings of an AE effect: type, duration, filling mode and a list read from the JSON
 * key dirs, each entry giving a name with its width and height.
 */
package com.velbeno.gifshow.v3.editor.effect.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEEffectConfig implements Serializable {
    @SerializedName("effectType")
    public int mEffectType;
    @SerializedName("duration")
    public float mDuration;
    @SerializedName("dirs")
    public List<ResolutionConfig> mResolutionConfigList;
    @SerializedName("fillingMode")
    public int mFillingMode;

    public static class ResolutionConfig {
        @SerializedName("name")
        public String mName;
        @SerializedName("width")
        public int mWidth;
        @SerializedName("height")
        public int mHeight;
    }
}
