package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of /group/create: the id of the new group.
 */
public class GroupCreateResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("groupId")
    public long mGroupId;
}
