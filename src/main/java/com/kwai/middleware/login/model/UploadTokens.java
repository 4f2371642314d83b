/*
 * Gson wrapper for a reply whose uploadTokens key holds a list of UploadToken entries.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadTokens implements Serializable {
    public static final long serialVersionUID = 1L;
    @SerializedName("uploadTokens")
    public List<UploadToken> uploadTokens;

}
