/*
 * Integer codes for the kind of content in a share request, used by ShareRequest.shareType().
 * IntDef with SOURCE retention only guides lint, so any int is accepted at runtime.
 */
package com.kwai.middleware.sharekit.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享类型
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        ShareType.UNKNOWN,
        ShareType.TEXT,
        ShareType.WEB_PAGE,
        ShareType.IMAGE,
        ShareType.VIDEO,
        ShareType.LOCAL_VIDEO,
        ShareType.MUSIC,
        ShareType.EXPAND})
public @interface ShareType {
    // Zero matches the default value of an int field, so an unassigned type reads as UNKNOWN.
    int UNKNOWN = 0;

    /**
     * 文本类型
     */
    int TEXT = 1;

    /**
     * 网页类型
     * {@link ShareWebPage}
     */
    int WEB_PAGE = 2;

    /**
     * 图片类型
     */
    int IMAGE = 3;

    /**
     * 视频类型
     */
    int VIDEO = 4;

    /**
     * 本地视频类型
     */
    int LOCAL_VIDEO = 5;

    /**
     * 音乐类型
     */
    int MUSIC = 6;


    /**
     * 扩展类型
     */
    int EXPAND = 7;
}
