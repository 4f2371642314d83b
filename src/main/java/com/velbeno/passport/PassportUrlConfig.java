/*
 * Declares one getter per passport endpoint, covering phone, SMS, sns, visitor and target-user
 * login and binding, token requests, profiles and upload tokens.
 */
package com.velbeno.passport;

/**
 * The passport endpoint paths; DefaultPassportUrlConfig builds each one from a path prefix.
 */
public interface PassportUrlConfig {
    String mobileQuickLoginUrl();

    String requestLoginTokenUrl();

    String loginByPhoneUrl();

    String sendSmsCodeByUser();

    String verifySmsCodeByUser();

    String verifyOriginPhoneUrl();

    String bindNewPhoneUrl();

    String bindPhoneUrl();

    String forceBindPhoneUrl();

    String getSmsCodeUrl();

    /**
     * The only getter that takes an argument: the old sid that the token request is built with.
     */
    String requestTokenUrl(String oldSid);

    String visitorLogin();

    String bindSnsCodeUrl();

    String bindSnsTokenUrl();

    String unbindSnsUrl();

    String getSnsBindListUrl();

    String loginBySnsCodeUrl();

    String loginBySnsTokenUrl();

    String loginByTargetUser();

    String updateUserProfile();

    String getUserProfile();

    String getUploadToken();

    String getBoundPhoneUrl();

    String batchGetUploadToken();
}
