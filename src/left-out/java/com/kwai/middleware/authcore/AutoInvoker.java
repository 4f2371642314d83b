/*
 * Runs the auth-core initializer and then the QQ, WeChat and Weibo client registrations. It also
 * forwards client registration to the shared KwaiSSOManager instance.
 */
package com.kwai.middleware.authcore;

import com.kwai.middleware.auth.qq.QQAuthClient;
import com.kwai.middleware.auth.wechat.WechatAuthClient;
import com.kwai.middleware.auth.weibo.WeiboAuthClient;
import com.kwai.middleware.authcore.api.AuthClient;

import lib.middleware.init.AuthCoreInitializer;

public class AutoInvoker {
    public static final String INVOKER_ID_INIT = "INVOKER_ID_INIT";

    public static void registerInitializer() {
        AuthCoreInitializer.initialize();
        QQAuthClient.register();
        WechatAuthClient.register();
        WeiboAuthClient.register();
    }

    /**
     * Stores the client keyed by platform in the KwaiSSOManager singleton.
     */
    public static void putClient(AuthPlatform platform, AuthClient client) {
        KwaiSSOManager.getInstance().putClient(platform, client);
    }
}
