/*
 * Search-word frequency setting whose defaults are an interval of 2,592,000,000 ms, which is 30
 * days, and a count of 5.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FrequentSearchWord implements Serializable {
    public static final long serialVersionUID = -3962979686129003804L;
    @SerializedName("intervalInMs")
    public long mIntervalInMs = 2592000000L;
    @SerializedName("times")
    public int mTimes = 5;
}
