package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Basic profile of the user on the other side of a relation. It travels inside contacts and
 * requests and is stored as JSON and parcelled by Java serialization, so it stays Serializable.
 */
public class UserBasicProfile implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("userId")
    public long mUserId;
    @SerializedName("nickName")
    public String mNickName = "";
    @SerializedName("headUrl")
    public String mHeadUrl = "";
    @SerializedName("gender")
    public int mGender;
}
