package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of /request_get_by_page: one page of relation requests and the offset of the next page.
 */
public class RelationRequestGetByPageResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("relationRequests")
    public List<RelationRequest> mRelationRequests;
    @SerializedName(value = "nextPageOffset", alternate = {"pageOffset"})
    public long mNextPageOffset;
}
