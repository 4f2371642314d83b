/*
 * Holds an entry's JSON settings: an enable flag, two icon URLs, a link URL, a name and a
 * description. Strings stay null and the flag stays false when their keys are absent.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocialStarConfig implements Serializable {

    public static final long serialVersionUID = 3572581041905074808L;

    @SerializedName("enable")
    public boolean mEnable;

    @SerializedName("iconUrl")
    public String mIconUrl;

    @SerializedName("iconUrlDark")
    public String mIconUrlDark;

    //跳转页面url
    @SerializedName("url")
    public String mLinkUrl;

    @SerializedName("name")
    public String mName;

    @SerializedName("desc")
    public String mDesc;

}
