/*
 * Fixed set of friend sources, and ordinal() follows this declaration order.
 */
package com.kwai.framework.preference.startup;

public enum FriendSource {
    CONTACTS,
    WEIBO,
    FACEBOOK,
    TWITTER,
    QQ,
    INVITE_ALL,
    INVITE_WECHAT,
    INVITE_QQ
}
