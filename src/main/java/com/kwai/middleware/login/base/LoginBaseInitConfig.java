package com.kwai.middleware.login.base;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.model.UserProfile;

/**
 * LoginBaseManager.init calls each create method once; LoginInfoDeserializer reads the user
 * profile class.
 */
public interface LoginBaseInitConfig {
    /**
     * @return 登录服务 id
     */
    String getLoginServiceID();

    /**
     * @return UserProfile 的类型
     */
    Class<? extends UserProfile> getUserProfileClass();

    /**
     * @return 第三方登录代理的实例
     */
    ISnsLoginDelegator createSnsLoginDelegator();

    /**
     * @return GsonBuilder 的实例
     */
    GsonBuilder createGsonBuilder();
}
