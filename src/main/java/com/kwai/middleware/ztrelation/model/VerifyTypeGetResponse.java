package com.kwai.middleware.ztrelation.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of /get_verify_type: how requests of a relation type are verified.
 */
public class VerifyTypeGetResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("verifyType")
    public int mVerifyType;
}
