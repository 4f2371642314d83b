package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One relation row as the server sends it. The JSON names match KMAContact's, which is built from
 * it by a JSON round trip.
 */
public class Contact implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    public long mId;
    @SerializedName("targetId")
    public long mTargetId;
    @SerializedName("relationType")
    public int mRelationType;
    @SerializedName("bizData")
    public String mBizData = "";
    @SerializedName("createTime")
    public long mCreateTime;
    @SerializedName("findWay")
    public int mFindWay;
    @SerializedName("findWayExtra")
    public String mFindWayExtra = "";
    @SerializedName("groupId")
    public long mGroupId;
    @SerializedName("updateTime")
    public long mUpdateTime;
    @SerializedName("alias")
    public String mAlias = "";
    @SerializedName("profile")
    public UserBasicProfile mProfile;
    /**
     * Set on rows of an incremental sync that were removed on the server.
     */
    @SerializedName("deleted")
    public boolean mDeleted;
}
