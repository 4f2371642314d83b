/*
 * One cached HTTP response row: request key, URL, method, encoding name, mime type, status code
 * and message, JSON header text, body text, store and expire times, version, hyid and event key.
 */
package com.kwai.yoda.db;

import androidx.annotation.NonNull;

public class PreCacheItem {
    @NonNull
    public String requestKey;

    @NonNull
    public String url;

    public String method;

    public String encoding;

    public String mimeType;

    public int code;

    public String msg;

    public String headerString;

    public String bodyString;

    /**
     * 调用接口缓存时刻
     */
    public long timestamp;

    /**
     * 调用接口过期时间
     */
    public long expireTime;

    public long version = 0L;

    public String hyid = "";


    public String  eventKey = "";
}
