/*
 * Carries three numeric values read from the JSON keys id, fadeTime and position; all are
 * primitives, so any absent key leaves zero.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NasaSlidePlayRateConfig implements Serializable {
    public static final long serialVersionUID = -8806212494281520690L;
    // 逻辑ID
    @SerializedName("id")
    public long mId;

    // 消失时间
    @SerializedName("fadeTime")
    public int mFadeTime;

    // 显示位置
    @SerializedName("position")
    public int mPosition;
}
