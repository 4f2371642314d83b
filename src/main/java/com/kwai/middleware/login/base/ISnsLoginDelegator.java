/*
 * Abstracts third-party and phone login and binding calls so the login module can hand them to a
 * delegate that the config creates. Each call reports its outcome through a ResponseCallback
 * rather than a return value: login calls with a LoginInfo and bind calls with a BindResponse.
 */
package com.kwai.middleware.login.base;

import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.LoginInfo;

public interface ISnsLoginDelegator {
    void loginBySnsCode(String snsName, String code, String sig, final ResponseCallback<LoginInfo> callback);

    void loginBySnsToken(String snsName, String token, String prepareCheckOnlineTime, final ResponseCallback<LoginInfo> callback);

    void loginByMobile(String snsName, int mobileOperator, String accessToken, String code, final ResponseCallback<LoginInfo> callback);

    void bindBySnsCode(String snsName, String code, final ResponseCallback<BindResponse> callback);

    void bindBySnsToken(String snsName, String token, final ResponseCallback<BindResponse> callback);

    void bindByPhone(String snsName, String accessToken, String phone, final ResponseCallback<BindResponse> callback);
}
