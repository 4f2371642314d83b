/*
 * Gson model read from relation request pages, each field mapped by its SerializedName. The string
 * fields start empty, so a reply that leaves them out reads as an empty string rather than null.
 */
package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A follow or friend request between the user and a target.
 */
public class RelationRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("requestId")
    public long mRequestId;
    @SerializedName("targetId")
    public long mTargetId;
    @SerializedName("createTime")
    public long mCreateTime;
    @SerializedName("updateTime")
    public long mUpdateTime;
    @SerializedName("findWay")
    public int mFindWay;
    @SerializedName("findWayExtra")
    public String mFindWayExtra = "";
    @SerializedName("leaveMessage")
    public String mLeaveMessage = "";
    @SerializedName("status")
    public int mStatus;
    /**
     * Null when the reply carries no profile object.
     */
    @SerializedName("profile")
    public UserBasicProfile mProfile;
}
