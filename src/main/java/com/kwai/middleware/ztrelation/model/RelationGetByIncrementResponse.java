package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /get_by_increment: the contacts changed (or deleted) since the given offset and the
 * new offset.
 */
public class RelationGetByIncrementResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("contacts")
    public List<Contact> mContacts;
    @SerializedName("syncOffset")
    public long mSyncOffset;
}
