package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /get_by_page: one page of contacts and the offset of the next page.
 */
public class RelationGetByPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("contacts")
    public List<Contact> mContacts;
    @SerializedName(value = "nextPageOffset", alternate = {"pageOffset"})
    public long mNextPageOffset;
}
