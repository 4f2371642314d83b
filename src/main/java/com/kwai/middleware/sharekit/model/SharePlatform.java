/*
 * Integer identifiers for share targets, checked by lint through IntDef. SOURCE retention keeps
 * the annotation out of the compiled code, so at runtime platforms are plain ints, as when
 * ShareFragment reads one from its arguments.
 */
package com.kwai.middleware.sharekit.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享平台标识
 */
@SuppressWarnings("WeakerAccess")
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {
        SharePlatform.UNKNOWN,
        SharePlatform.QQ_FRIENDS,
        SharePlatform.QQ_ZONE,
        SharePlatform.WEIBO,
        SharePlatform.WECHAT_FRIENDS,
        SharePlatform.WECHAT_MONMENTS,
        SharePlatform.WECHAT_WOW,
        SharePlatform.KWAI,
        SharePlatform.CUSTOM_PLATFORM_START})
public @interface SharePlatform {
    int UNKNOWN = 0;
    int QQ_FRIENDS = UNKNOWN + 1;
    int QQ_ZONE = UNKNOWN + 2;
    int WEIBO = UNKNOWN + 3;
    int WECHAT_FRIENDS = UNKNOWN + 4;
    int WECHAT_MONMENTS = UNKNOWN + 5;
    int WECHAT_WOW = UNKNOWN + 6;
    // Values are offsets from UNKNOWN, leaving gaps below 101 and below 1000.
    int KWAI = UNKNOWN + 101;
    int CUSTOM_PLATFORM_START = UNKNOWN + 1000;
}
