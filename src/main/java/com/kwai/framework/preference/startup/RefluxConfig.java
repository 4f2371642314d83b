/*
 * Holds three flags read from the JSON keys likeAction, followAction and refluxAction; each is a
 * primitive boolean, so an absent key leaves false.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefluxConfig implements Serializable {
    @SerializedName("likeAction")
    public boolean mNoLikeInSixtyDays;

    @SerializedName("followAction")
    public boolean mFollowCountLessTen;

    @SerializedName("refluxAction")
    public boolean mIsBackFlowUser;
}
