/*
 * Settings that PushApiRetrofitManager and PushApiServiceImpl read: the Retrofit config, the
 * service interface class and the three endpoint URLs.
 */
package com.velbeno.push.api.retrofit;

import com.velbeno.retrofit.BaseRetrofitConfig;

public interface PushApiRetrofitInitConfig {
    BaseRetrofitConfig getRetrofitConfig();

    Class<? extends PushApiRetrofitService> getPushApiRetrofitService();

    /**
     * pushToken
     */
    String getPushRegisterTokenUrl();

    String getPushClickUrl();

    String getPushReceiveUrl();
}
