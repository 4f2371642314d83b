package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /get_aliases: the aliases changed since the given offset and the new offset.
 */
public class AliasGetResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("aliases")
    public List<AliasInfo> mAliases;
    @SerializedName("syncOffset")
    public long mSyncOffset;
}
