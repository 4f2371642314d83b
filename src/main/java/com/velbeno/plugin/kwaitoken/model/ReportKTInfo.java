/*
 * Gson-bound settings for encrypting report values: a version plus a min–max key range and one key
 * index, received under reportKT in the startup config and handed to IKsService.encryptKey.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportKTInfo implements Serializable {
    public static final long serialVersionUID = 675984517355116610L;
    /**
     * 上报加密版本
     */
    @SerializedName("version")
    public int mVersion;

    /**
     * 选取key 的起点
     */
    @SerializedName("min")
    public int mMin;

    /**
     * 选取key 的终点
     */
    @SerializedName("max")
    public int mMax;

    /**
     * 选取key 的 某一个key 下标
     */
    @SerializedName("keyIndex")
    public int mKeyIndex;
}
