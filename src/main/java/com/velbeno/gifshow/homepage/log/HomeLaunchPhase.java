/*
 * Holds one launch phase's start and end timestamps plus extra values, which Gson serializes under
 * the names given in the SerializedName annotations.
 */
package com.velbeno.gifshow.homepage.log;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class HomeLaunchPhase implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible field
     * changes.
     */
    public static final long serialVersionUID = -5639310670453332830L;
    @SerializedName("startTimestamp")
    public long mStartTimestamp;

    @SerializedName("endTimestamp")
    public long mEndTimestamp;

    @SerializedName("extra")
    public Map<String, Object> mExtrasInfo;
}
