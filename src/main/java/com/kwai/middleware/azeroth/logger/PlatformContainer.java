package com.kwai.middleware.azeroth.logger;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * These annotations are retained only in source, so any string is accepted at runtime. The
 * "NATIVE" and "H5" values match Page.PageType; UrlPackage.pageType uses this set.
 */
@StringDef({
        PlatformContainer.NATIVE,
        PlatformContainer.H5,
        PlatformContainer.MP_WECHAT,
        PlatformContainer.MP_ALIPAY,
        PlatformContainer.MP_BAIDU,
        PlatformContainer.MP_KUAISHOU
})
@Retention(RetentionPolicy.SOURCE)
public @interface PlatformContainer {
    String NATIVE = "NATIVE";  // Android/IOS
    String H5 = "H5"; // webview
    String MP_WECHAT = "MP_WECHAT"; // 小程序 wx.xxx or jsbridge
    String MP_ALIPAY = "MP_ALIPAY"; // 小程序 my.xxx or jsbridge
    String MP_BAIDU = "MP_BAIDU"; // 小程序 smartProgram.xxx or jsbridge
    String MP_KUAISHOU = "MP_KUAISHOU"; // 小程序 ks.xxx or jsbridge
}
