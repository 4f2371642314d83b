/*
 * Declares the passport operations: login by several means, SMS codes, phone binding, third-party
 * account binding, token requests, profile access and upload tokens. Every method returns void and
 * reports its outcome through the ResponseCallback passed last, typed with the response model for
 * that call. Callers therefore cannot read a result inline and must continue their flow inside the
 * callback.
 */
package com.velbeno.passport;

import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.BindListResponse;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.login.model.UnBindResponse;
import com.kwai.middleware.login.model.UploadToken;
import com.kwai.middleware.login.model.UploadTokens;
import com.velbeno.passport.model.BoundPhoneResponse;
import com.velbeno.passport.model.UserProfileResponse;

/**
 * The interface does not fix on which thread callbacks arrive or whether calls block; that is left
 * to implementations.
 */
public interface PassportApiService {

    /**
     * 用户 MobileQuickLogin 登录
     */
    void mobileQuickLogin(String openId,
                          int platform,
                          String applicationId,
                          String userInfo,
                          ResponseCallback<LoginInfo> responseCallback);

    /**
     * 请求登录 Token
     */
    void requestLoginToken(ResponseCallback<LoginInfo> responseCallback);

    /**
     * 用户手机号登录
     */
    void loginByPhone(String phoneNumber,
                      String smsCode,
                      String countryCode,
                      String serviceToken,
                      ResponseCallback<LoginInfo> responseCallback);

    /**
     * 向当前用户发送验证码
     */
    void sendSmsCodeByUser(int retryMode,
                           boolean isVoice,
                           ResponseCallback<EmptyResponse> responseCallback);

    /**
     * 验证当前用户的验证码
     */
    void verifySmsCodeByUser(int retryMode,
                             String code,
                             ResponseCallback<EmptyResponse> responseCallback);

    /**
     * 用户验证原手机号
     */
    void verifyOriginPhone(String smsCode, ResponseCallback<BindResponse> responseCallback);

    /**
     * 用户绑定新手机号
     */
    void bindNewPhone(
            String phoneNumber, String verifyCode, String countryCode,
            String serviceToken, ResponseCallback<BindResponse> responseCallback);

    /**
     * 用户绑定手机号
     */
    void bindPhone(
            String phoneNumber,
            String verifyCode,
            String serviceToken,
            ResponseCallback<BindResponse> responseCallback);

    /**
     * 强制绑定手机号
     */
    void forceBindPhone(String phoneNumber,
                        String verifyCode,
                        String serviceToken,
                        ResponseCallback<BindResponse> responseCallback);

    /**
     * 请求发送验证码
     */
    void sendSmsCode(int type,
                     String mobileCountryCode,
                     String mobile,
                     boolean isVoice,
                     ResponseCallback<EmptyResponse> responseCallback);

    /**
     * 绑定第三方平台，分别支持 token 和 code 两种方式。
     */
    void bindSnsToken(String platform, String access_token,
                      ResponseCallback<BindResponse> responseCallback);

    /**
     * Same shape as bindSnsToken but takes a code instead of an access token; both report a
     * BindResponse.
     */
    void bindSnsCode(String platform, String code,
                     ResponseCallback<BindResponse> responseCallback);

    /**
     * 获取第三方平台绑定列表
     */
    void getSnsBindList(ResponseCallback<BindListResponse> responseCallback);

    /**
     * Reports an UnBindResponse rather than the BindResponse used by the bind calls.
     */
    void unbindSns(String pt, ResponseCallback<UnBindResponse> responseCallback);

    /**
     * extData is a free-form String in this signature; the token and code variants share the same
     * parameter list and the LoginInfo result.
     */
    void loginBySnsToken(String pt, String accessToken, String extData,
                         ResponseCallback<LoginInfo> responseCallback);

    /**
     * Differs from loginBySnsToken only in taking a code; like the other login calls, it reports
     * LoginInfo.
     */
    void loginBySnsCode(String pt, String code, String extData,
                        ResponseCallback<LoginInfo> responseCallback);

    /**
     * BoundPhoneResponse comes from this project's own model package, like UserProfileResponse,
     * rather than from the login library models.
     */
    void getBoundPhone(ResponseCallback<BoundPhoneResponse> responseCallback);

    /**
     * Reports TokenInfo for the given service id; DefaultPassportUrlConfig.requestTokenUrl gives
     * the login service id a different path from any other sid.
     */
    void requestToken(String sid, ResponseCallback<TokenInfo> responseCallback);

    /**
     * All ten profile fields are Strings taken by position, so swapped arguments still compile;
     * extraInfo is the last field before the callback.
     */
    void updateUserProfile(String name,
                           String gender,
                           String birthday,
                           String city,
                           String avatar,
                           String bio,
                           String school,
                           String job,
                           String website,
                           String extraInfo,
                           ResponseCallback<UserProfileResponse> responseCallback);

    /**
     * 获取用户信息
     */
    void getUserProfile(ResponseCallback<UserProfileResponse> response);

    /**
     * 获取上传token
     */
    void getUploadToken(ResponseCallback<UploadToken> response);

    /**
     * 批量获取上传token
     */
    void batchGetUploadToken(int count, ResponseCallback<UploadTokens> response);

    /**
     * 游客登录
     */
    void visitorLogin(ResponseCallback<TokenInfo> response);

    /**
     * 登录至target user上
     */
    void loginByTargetUser(String token, String userAction, String taskID, long targetUserId,
                           ResponseCallback<LoginInfo> response);
}
