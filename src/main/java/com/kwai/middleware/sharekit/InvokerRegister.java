/*
 * Registers the QQ, WeChat and Weibo share APIs in one call, which ShareKitManager.init invokes
 * during setup.
 */
package com.kwai.middleware.sharekit;

import com.kwai.middleware.share.qq.QQShareApi;
import com.kwai.middleware.share.wechat.WechatShareApi;
import com.kwai.middleware.share.weibo.WeiboShareApi;

public class InvokerRegister {

  public static final String METHOD_SHARE_API = "METHOD_SHARE_API";

  public static void registerShareApi() {
    QQShareApi.register();
    WechatShareApi.register();
    WeiboShareApi.register();
  }
}
