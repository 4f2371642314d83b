/*
 * Supplies the request paths of the passport endpoints, each built by joining getUrlPathPrefix
 * with a fixed path. Subclasses can override getUrlPathPrefix to move every path under one common
 * prefix at once. requestTokenUrl is the only method that chooses between paths, based on the
 * service id it is given.
 */
package com.velbeno.passport;

public class DefaultPassportUrlConfig implements PassportUrlConfig {
    /**
     * Read afresh on every call rather than cached, so an override may return a different prefix
     * over time.
     */
    public String getUrlPathPrefix() {
        return "";
    }

    @Override
    public String mobileQuickLoginUrl() {
        return getUrlPathPrefix() + "/login/mobileQuick";
    }

    @Override
    public String requestLoginTokenUrl() {
        // Also returned by requestTokenUrl for the login service id, so changing it changes both
        // results.
        return getUrlPathPrefix() + "/login/passToken";
    }

    @Override
    public String loginByPhoneUrl() {
        return getUrlPathPrefix() + "/login/mobileCode";
    }

    @Override
    public String sendSmsCodeByUser() {
        return getUrlPathPrefix() + "/sms/sendByUser";
    }

    @Override
    public String verifySmsCodeByUser() {
        return getUrlPathPrefix() + "/sms/verifyByUser";
    }

    @Override
    public String verifyOriginPhoneUrl() {
        return getUrlPathPrefix() + "/phone/rebind/origin";
    }

    @Override
    public String bindNewPhoneUrl() {
        return getUrlPathPrefix() + "/phone/rebind/new";
    }

    @Override
    public String bindPhoneUrl() {
        return getUrlPathPrefix() + "/phone/bind";
    }

    @Override
    public String forceBindPhoneUrl() {
        return getUrlPathPrefix() + "/phone/forceBind";
    }

    @Override
    public String getSmsCodeUrl() {
        return getUrlPathPrefix() + "/sms/code";
    }

    /**
     * oldSid must be non-null because equals is called on it. Example: when oldSid equals the init
     * config's getLoginServiceID, the result is the /login/passToken path from
     * requestLoginTokenUrl; any other sid gets /refreshToken.
     */
    @Override
    public String requestTokenUrl(String oldSid) {
        //noinspection ConstantConditions
        if (oldSid.equals(PassportManager.getInstance().getInitConfig().getLoginServiceID())) {
            return requestLoginTokenUrl();
        } else {
            return getUrlPathPrefix() + "/refreshToken";
        }
    }

    @Override
    public String visitorLogin() {
        return getUrlPathPrefix() + "/visitor/login";
    }

    /**
     * The code and accessToken variants differ only in their last segment, and the sns login paths
     * below repeat the same split.
     */
    @Override
    public String bindSnsCodeUrl() {
        return getUrlPathPrefix() + "/sns/bind/code";
    }

    @Override
    public String bindSnsTokenUrl() {
        return getUrlPathPrefix() + "/sns/bind/accessToken";
    }

    @Override
    public String unbindSnsUrl() {
        return getUrlPathPrefix() + "/sns/unbind";
    }

    @Override
    public String getSnsBindListUrl() {
        return getUrlPathPrefix() + "/sns/info";
    }

    @Override
    public String loginBySnsCodeUrl() {
        return getUrlPathPrefix() + "/sns/login/code";
    }

    @Override
    public String loginBySnsTokenUrl() {
        return getUrlPathPrefix() + "/sns/login/accessToken";
    }

    @Override
    public String loginByTargetUser() {
        return getUrlPathPrefix() + "/login/multiUserToken";
    }

    @Override
    public String updateUserProfile() {
        return getUrlPathPrefix() + "/profile/update";
    }

    @Override
    public String getUserProfile() {
        return getUrlPathPrefix() + "/profile/get";
    }

    @Override
    public String getUploadToken() {
        return getUrlPathPrefix() + "/profile/getUploadToken";
    }

    @Override
    public String getBoundPhoneUrl() {
        return getUrlPathPrefix() + "/phone/get";
    }

    @Override
    public String batchGetUploadToken() {
        return getUrlPathPrefix() + "/profile/batchGetUploadToken";
    }
}
