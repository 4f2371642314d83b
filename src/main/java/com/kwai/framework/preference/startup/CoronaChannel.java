/*
 * Channel entry whose id, name and type come from JSON, with index and shown state also kept on
 * the object.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoronaChannel implements Serializable {
    public static final int FOLLOW_ID = -1;
    public static final int RECOMMEND_ID = 0;
    @SerializedName("id")
    public int mId = 0;
    public int mIndex = 0;
    public int mIndexPlusOne = 1;
    @SerializedName("name")
    public String mName = "";
    public boolean mShown = false;
    @SerializedName("type")
    public int mType;

    /**
     * Compares against FOLLOW_ID. Because mId starts at 0, a channel whose id was never set counts
     * as the recommend channel instead.
     */
    public boolean isFollowChannel() {
        return -1 == this.mId;
    }

    public boolean isRecommendChannel() {
        return this.mId == 0;
    }
}
