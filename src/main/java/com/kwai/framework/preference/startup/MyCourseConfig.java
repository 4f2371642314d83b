/*
 * Holds an entry configuration read from JSON: a visibility flag, icon, text, a link and two
 * expiry values, each bound to its JSON key by @SerializedName.
 */
package com.kwai.framework.preference.startup;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyCourseConfig implements Serializable {
    public static final long serialVersionUID = -2222978498912189044L;
    /**
     * Starts true, so mIsOpen stays true when "show" is missing from the JSON.
     */
    @SerializedName("show")
    public boolean mIsOpen = true;
    @SerializedName("callback")
    public String mCallback;
    @SerializedName("iconUrl")
    public String mIconUrl;
    // 入口文字
    @SerializedName("text")
    public String mTitle;

    @SerializedName("expireTime")
    public long mExpireTime;

    @SerializedName("expireTimeInterval")
    public int mTimeOutSecond;

    @SerializedName("linkUrl")
    public String mSchemeUrl;
}
