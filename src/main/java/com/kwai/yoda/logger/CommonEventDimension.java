package com.kwai.yoda.logger;

import g.o.e.a.c_2;

import java.io.Serializable;

/**
 * 埋点内容实体类
 */
public class CommonEventDimension implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = -1720265373083592578L;

    @c_2("src")
    public String src;

    @c_2("name")
    public String name;

    @c_2("yoda_version")
    public String yodaVersion;

    @c_2("result_type")
    public String resultType;

    @c_2("message")
    public String message;

    @c_2("extra_info")
    public String extraInfo;

    @c_2("category")
    public Object category;

    @c_2("event_type")
    public Object eventType;

    /**
     * Defaults to "WebView" unless the caller sets another type.
     */
    @c_2("webview_type")
    public String webviewType = "WebView";
}
