/*
 * Gson model of one upload token, together with its list of EndPoint entries from the endpoints
 * key.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UploadToken implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("uploadToken")
    public String uploadToken;

    @SerializedName("endpoints")
    public List<EndPoint> endpoints;

}
