/*
 * Keys that name share targets, mostly equal to the PlatformNames values. QQ and SINA_WEIBO use
 * different strings there, COPYLINK has no PlatformNames entry, and SHARE_MORE has the same value
 * as PlatformNames.MORE_SYSTEM_SHARE.
 */
package com.velbeno.gifshow.account;

public class ShareUrlKey {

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
    public static final String QQ = "qq";
    public static final String QQ_ZONE = "qz";
    public static final String SINA_WEIBO = "weibo";
    public static final String COPYLINK = "copylink";
    public static final String MESSENGER = "messenger";
    public static final String KAKAOTALK = "kakaotalk";
    public static final String INSTAGRAM = "instagram";
    public static final String BBM = "bbm";
    public static final String LINE = "line";
    public static final String VIBER = "viber";

    public static final String SHARE_MORE = "more";
}
