package com.kwai.middleware.login.base;

import com.kwai.middleware.login.model.LoginInfo;

/**
 * LoginBaseManager gets this from LoginBaseInitConfig and exposes it after init.
 */
public interface ISnsLoginDelegator {
    void loginBySnsCode(String snsName, String code, String sig, final ResponseCallback<LoginInfo> callback);

    void loginBySnsToken(String snsName, String token, String prepareCheckOnlineTime, final ResponseCallback<LoginInfo> callback);
}
