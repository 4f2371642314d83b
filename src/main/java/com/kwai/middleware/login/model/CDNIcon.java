/*
 * Gson model pairing an icon's cdn value with its url, used in the user profile's cdnIcons list.
 */
package com.kwai.middleware.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CDNIcon implements Serializable {
    public static final long serialVersionUID = 1L;

    @SerializedName("cdn")
    public String cdn;
    @SerializedName("url")
    public String url;

}
