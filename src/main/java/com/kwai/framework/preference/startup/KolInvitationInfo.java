/*
 * Invitation entry holding a URL and a title that is read from the "entranceText" key.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KolInvitationInfo implements Serializable {
    public static final long serialVersionUID = -7746345607777001437L;
    @SerializedName("entranceText")
    public String mTitle;
    @SerializedName("url")
    public String mUrl;
}
