/*
 * Holds the dimensions of one logged event as public fields, which Gson writes under the
 * snake_case keys named in each @SerializedName, so renaming a Java field leaves the JSON key
 * unchanged.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 埋点内容实体类
 */
public class CommonEventDimension implements Serializable {

    public static final long serialVersionUID = -1720265373083592578L;

    @SerializedName("src")
    public String src;

    @SerializedName("name")
    public String name;

    @SerializedName("yoda_version")
    public String yodaVersion;

    @SerializedName("result_type")
    public String resultType;

    @SerializedName("message")
    public String message;

    @SerializedName("extra_info")
    public String extraInfo;

    /**
     * Declared as Object, so Gson writes whatever value a caller assigns using that value's
     * runtime type.
     */
    @SerializedName("category")
    public Object category;

    @SerializedName("event_type")
    public Object eventType;

    /**
     * Stays "WebView" unless the caller overwrites it, so an untouched event still reports a
     * webview_type.
     */
    @SerializedName("webview_type")
    public String webviewType = "WebView";
}
