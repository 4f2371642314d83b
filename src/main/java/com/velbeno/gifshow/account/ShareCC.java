/*
 * Short codes for the share channels, one per target; only CC_MORE_SYSTEM_SHARE has the same value
 * as a PlatformNames constant.
 */
package com.velbeno.gifshow.account;

public class ShareCC {

    public static final String CC_QQ_FRIENDS = "share_qqms";
    public static final String CC_QQ_ZONE = "share_qzone";
    public static final String CC_WECHAT_FRIENDS = "share_wxms";
    public static final String CC_WECHAT_TIMELINE = "share_wxtl";
    public static final String CC_WEIBO = "share_weibo";
    public static final String CC_COPY_LINK = "share_copylink";
    // System default share dialog.
    public static final String CC_MORE_SYSTEM_SHARE = "more";
}
