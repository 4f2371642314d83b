/*
 * Gson-mapped set of download URL templates for one resource type; getUrl chooses among them using
 * the webp and scale flags.
 */
package com.kwai.imsdk.internal.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResourceRule implements Serializable {
    public static final long serialVersionUID = 1582318663029235456L;

    @SerializedName("type")
    public int mType;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("scale")
    public String mScalePart;
    @SerializedName("webpUrl")
    public String mWebpUrl;
    @SerializedName("webpScaleUrl")
    public String mWebpScaleUrl;
    @SerializedName("needVerify")
    public boolean mNeedVerify;

    public String getUrl(boolean isWebp, boolean isScale) {
        if (isWebp) {
            return isScale ? mWebpScaleUrl : mWebpUrl;
        } else {
            // Scaled non-webp URLs are built by appending mScalePart to mUrl, while webp variants
            // use their own complete templates; a null part is concatenated as the text "null".
            return isScale ? (mUrl + mScalePart) : mUrl;
        }
    }
}
