/*
 * Acts as both the login base's init config and its sns delegator. The config getters read from
 * the PassportInitConfig given at construction, and createSnsLoginDelegator hands back this same
 * object. Each sign-in or bind is passed unchanged, callback included, to the PassportApiService
 * that PassportManager's singleton holds at the time of the call. Only the carrier phone bind
 * skips the network and fails its callback.
 */
package com.velbeno.passport;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.base.ISnsLoginDelegator;
import com.kwai.middleware.login.base.LoginBaseInitConfig;
import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.UserProfile;

/**
 * The passport's side of the login base: the SSO manager's sign-ins and binds with a platform's
 * code or token go to the passport's API service, under the passport's config.
 */
public class PassportSnsLoginDelegator implements ISnsLoginDelegator, LoginBaseInitConfig {
    private final PassportInitConfig mConfig;

    public PassportSnsLoginDelegator(PassportInitConfig config) {
        mConfig = config;
    }

    /**
     * Looked up on every call rather than stored, so each request goes to whichever service
     * PassportManager holds at that moment.
     */
    private PassportApiService api() {
        return PassportManager.getInstance().getPassportApiService();
    }

    @Override
    public String getLoginServiceID() {
        return mConfig.getLoginServiceID();
    }

    @Override
    public Class<? extends UserProfile> getUserProfileClass() {
        return mConfig.getUserProfileClass();
    }

    /**
     * The login base gets this same instance back, so one object answers both the config and the
     * delegator calls.
     */
    @Override
    public ISnsLoginDelegator createSnsLoginDelegator() {
        return this;
    }

    @Override
    public GsonBuilder createGsonBuilder() {
        return mConfig.createGsonBuilder();
    }

    @Override
    public void loginBySnsCode(String snsName, String code, String sig, ResponseCallback<LoginInfo> callback) {
        api().loginBySnsCode(snsName, code, sig, callback);
    }

    @Override
    public void loginBySnsToken(String snsName, String token, String prepareCheckOnlineTime, ResponseCallback<LoginInfo> callback) {
        api().loginBySnsToken(snsName, token, prepareCheckOnlineTime, callback);
    }

    @Override
    public void loginByMobile(String snsName, int mobileOperator, String accessToken, String code, ResponseCallback<LoginInfo> callback) {
        // Maps onto the service's mobileQuickLogin; the operator number and the carrier's access
        // token pass through untouched.
        api().mobileQuickLogin(snsName, mobileOperator, accessToken, code, callback);
    }

    @Override
    public void bindBySnsCode(String snsName, String code, ResponseCallback<BindResponse> callback) {
        api().bindSnsCode(snsName, code, callback);
    }

    @Override
    public void bindBySnsToken(String snsName, String token, ResponseCallback<BindResponse> callback) {
        api().bindSnsToken(snsName, token, callback);
    }

    /** The passport has no bind by a carrier's token; nothing in the app asks for one. */
    @Override
    public void bindByPhone(String snsName, String accessToken, String phone, ResponseCallback<BindResponse> callback) {
        // The callback fails synchronously, on the calling thread, before this method returns.
        callback.onFailed(new UnsupportedOperationException("no carrier phone bind in the passport"));
    }
}
