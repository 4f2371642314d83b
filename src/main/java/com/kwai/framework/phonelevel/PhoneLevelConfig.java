/*
 * Gson model of the device performance level: two performance strings and a status code.
 */
package com.kwai.framework.phonelevel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneLevelConfig implements Serializable {
    public static final long serialVersionUID = -8922342001741795885L;

    /**
     * The initializers act as defaults: Gson builds the object through its no-argument
     * constructor, so a key missing from the JSON leaves "" or -1 in place.
     */
    @SerializedName("render_perf")
    public String mRenderPerf = "";
    @SerializedName("common_perf")
    public String mCommonPerf = "";

    @SerializedName("status")
    public int mStatus = -1;

}
