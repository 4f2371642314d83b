package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One alias the user set for a target.
 */
public class AliasInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("targetId")
    public long mTargetId;
    @SerializedName("alias")
    public String mAlias = "";
}
