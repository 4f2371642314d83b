package com.velbeno.plugin.kwaitoken.model;

import g.n.e.a.c_2;

import java.io.Serializable;

/**
 * Carried in StartUpResponse.Config.mReportKT and handed to IKsService.encryptKey.
 */
public class ReportKTInfo implements Serializable {
    public static final long serialVersionUID = 675984517355116610L;
    /**
     * 上报加密版本
     */
    @c_2("version")
    public int mVersion;

    /**
     * 选取key 的起点
     */
    @c_2("min")
    public int mMin;

    /**
     * 选取key 的终点
     */
    @c_2("max")
    public int mMax;

    /**
     * 选取key 的 某一个key 下标
     */
    @c_2("keyIndex")
    public int mKeyIndex;
}
