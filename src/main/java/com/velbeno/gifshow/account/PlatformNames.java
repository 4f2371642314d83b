/*
 * Wire-level names of the share targets and social platforms, kept as string constants for callers
 * to compare or send. Most values match ShareUrlKey, but QQ, SINA_WEIBO and WECHAT_WOW do not, so
 * values from the two classes cannot be swapped blindly.
 */
package com.velbeno.gifshow.account;

public class PlatformNames {

    public static final String TWITTER = "twitter";
    public static final String GOOGLE = "google";
    public static final String VK = "vk";
    public static final String FACEBOOK = "facebook";
    public static final String KIK = "kik";
    public static final String PINTEREST = "pinterest";
    public static final String WHATS_APP = "whatsapp";
    public static final String YOUTUBE = "youtube";
    public static final String IM_FRIEND_LIST = "imfriend_list";
    public static final String IM_FRIEND = "imfriend";
    public static final String WECHAT = "weixin";
    public static final String WECHAT_TIMELINE = "timeline";
    public static final String WECHAT_WOW = "weixin_wow";
    /**
     * Differs from ShareUrlKey.QQ ("qq"), so a platform name and a share URL key for QQ never
     * compare equal.
     */
    public static final String QQ = "qq2.0";
    public static final String QQ_ZONE = "qz";
    /**
     * Differs from ShareUrlKey.SINA_WEIBO ("weibo") in the same way as QQ.
     */
    public static final String SINA_WEIBO = "sina2.0";
    // System default share dialog.
    public static final String MORE_SYSTEM_SHARE = "more";
    public static final String MESSENGER = "messenger";
    public static final String KAKAOTALK = "kakaotalk";
    public static final String INSTAGRAM = "instagram";
    public static final String BBM = "bbm";
    public static final String LINE = "line";
    public static final String VIBER = "viber";
}
