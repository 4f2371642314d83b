package com.velbeno.gifshow.account.login;

/**
 * A third-party sign-in platform (WeChat, QQ, Weibo ...) as the account code hands it around;
 * AccountLocalLogger names it in its log lines by getName().
 */
public interface ThirdPartyLoginPlatform {
  String getName();
}
