package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of /group/get: the new sync offset of the groups.
 */
public class GroupInfoGetResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("syncOffset")
    public long mSyncOffset;
}
