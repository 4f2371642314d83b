/*
 * Implements PassportApiService by forwarding each call to the Retrofit interface from
 * PassportRetrofitManager. Each call fills in the endpoint URL from PassportManager's url config
 * and, in most cases, the login service id as sid. Every chain maps the Response wrapper through
 * ResponseFunction, then hands the value to the caller's ResponseCallback through OnNextConsumer
 * or the error through OnErrorConsumer, and either callback may be null. Login calls store the
 * returned token under the login service id in doOnNext before the callback runs. Token and
 * visitor calls store it under their own service ids. Phone numbers pass through
 * EncryptParamHandler.encryptWithFix before sending.
 */
package com.velbeno.passport.retrofit;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.BindListResponse;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.EmptyResponse;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.login.model.UnBindResponse;
import com.kwai.middleware.login.model.UploadToken;
import com.kwai.middleware.login.model.UploadTokens;
import com.velbeno.passport.EncryptParamHandler;
import com.velbeno.passport.PassportApiService;
import com.velbeno.passport.PassportManager;
import com.velbeno.passport.PassportUrlConfig;
import com.velbeno.passport.model.BoundPhoneResponse;
import com.velbeno.passport.model.UserProfileResponse;
import com.velbeno.retrofit.consumer.ResponseFunction;

import io.reactivex.functions.Consumer;

/**
 * Every method discards the Disposable returned by subscribe, so a request started here cannot be
 * cancelled from this class.
 */
@SuppressLint("CheckResult")
public class PassportApiServiceImpl implements PassportApiService {

    /**
     * Read fresh from PassportManager on each call rather than cached, so each request uses
     * whatever config is set at that moment.
     */
    private PassportUrlConfig getUrlConfig() {
        return PassportManager.getInstance().getInitConfig().getUrlConfig();
    }

    /**
     * Also read fresh each time. It supplies the sid field and the key under which login tokens
     * are stored.
     */
    private String getLoginServiceID() {
        return PassportManager.getInstance().getInitConfig().getLoginServiceID();
    }

    /**
     * Installs a new instance into PassportManager, and calling it again replaces the previous
     * one.
     */
    public static void register() {
        PassportManager.getInstance().setApiService(new PassportApiServiceImpl());
    }

    /**
     * Only phone is encrypted. countryCode, smsCode and originCode are sent as given.
     */
    @Override
    public void bindNewPhone(String countryCode, String phone, String smsCode, String originCode, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().bindNewPhone(getUrlConfig().bindNewPhoneUrl(),
                getLoginServiceID(), countryCode, EncryptParamHandler.encryptWithFix(phone), smsCode, originCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void bindPhone(String countryCode, String phone, String smsCode, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().bindPhone(getUrlConfig().bindPhoneUrl(),
                getLoginServiceID(), countryCode, EncryptParamHandler.encryptWithFix(phone), smsCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void bindSnsCode(String appId, String authCode, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().bindSnsCode(getUrlConfig().bindSnsCodeUrl(),
                getLoginServiceID(), appId, authCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void bindSnsToken(String appId, String accessToken, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().bindSnsToken(getUrlConfig().bindSnsTokenUrl(),
                getLoginServiceID(), appId, accessToken)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void forceBindPhone(String countryCode, String phone, String smsCode, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().forceBindPhone(getUrlConfig().forceBindPhoneUrl(),
                getLoginServiceID(), countryCode, EncryptParamHandler.encryptWithFix(phone), smsCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    /**
     * Takes no arguments beyond the callback. The account is identified only by the login service
     * id sent as sid.
     */
    @Override
    public void getBoundPhone(ResponseCallback<BoundPhoneResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .getBoundPhone(getUrlConfig().getBoundPhoneUrl(), getLoginServiceID())
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void getSnsBindList(ResponseCallback<BindListResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .snsBindList(getUrlConfig().getSnsBindListUrl(), getLoginServiceID())
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void getUploadToken(ResponseCallback<UploadToken> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .getUploadToken(getUrlConfig().getUploadToken(), getLoginServiceID())
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }
    @Override
    public void batchGetUploadToken(int size, ResponseCallback<UploadTokens> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .batchGetUploadToken(getUrlConfig().batchGetUploadToken(), getLoginServiceID(), size)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }
    @Override
    public void getUserProfile(ResponseCallback<UserProfileResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .getUserProfile(getUrlConfig().getUserProfile(), getLoginServiceID())
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void loginByPhone(String countryCode, String phone, String smsCode, String extraMap, ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().loginByPhone(getUrlConfig().loginByPhoneUrl(),
                getLoginServiceID(),
                countryCode,
                EncryptParamHandler.encryptWithFix(phone),
                smsCode,
                extraMap)
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void loginBySnsCode(String appId, String authCode, String extraMap, ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .loginBySnsCode(getUrlConfig().loginBySnsCodeUrl(), getLoginServiceID(), appId, authCode, extraMap)
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void loginBySnsToken(String appId, String accessToken, String extraMap, ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .loginBySnsToken(getUrlConfig().loginBySnsTokenUrl(), getLoginServiceID(), appId, accessToken, extraMap)
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void loginByTargetUser(String countryCode, String phone, String multiUserToken, long targetUserId, ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .loginByTargetUser(getUrlConfig().loginByTargetUser(), getLoginServiceID(), countryCode,
                        EncryptParamHandler.encryptWithFix(phone), multiUserToken, targetUserId)
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void mobileQuickLogin(String appId, int type, String token, String extraMap, ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().mobileQuickLogin(getUrlConfig().mobileQuickLoginUrl(),
                getLoginServiceID(),
                appId,
                type, token, extraMap)
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void requestLoginToken(ResponseCallback<LoginInfo> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().requestLoginToken(getUrlConfig().requestLoginTokenUrl(),
                getLoginServiceID())
                .map(new ResponseFunction<>())
                .doOnNext(loginInfo -> setLoginToken(loginInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void requestToken(String serviceId, ResponseCallback<TokenInfo> callback) {
        // TextUtils.equals also treats two nulls as equal. With a login id of "a", serviceId "a"
        // takes the login-token endpoint and "b" takes requestTokenUrl("b").
        if (TextUtils.equals(serviceId, getLoginServiceID())) {
            PassportRetrofitManager.getInstance().getApiRetrofitService().requestLoginToken(getUrlConfig().requestLoginTokenUrl(),
                    serviceId)
                    .map(new ResponseFunction<>())
                    .doOnNext(loginInfo -> setLoginToken(loginInfo))
                    .subscribe(loginInfo -> {
                        // This branch subscribes with a lambda instead of OnNextConsumer, so it
                        // checks for a null callback itself. It passes on only the TokenInfo, not
                        // the whole LoginInfo.
                        if (callback != null) {
                            callback.onSuccess(loginInfo.getTokenInfo());
                        }
                    }, new OnErrorConsumer(callback));
        } else {
            // For other services the URL is built per service id, and the raw String body is
            // parsed by TokenInfo.parseTokenFromResponse. The result is stored under serviceId
            // before the callback sees it.
            PassportRetrofitManager.getInstance().getApiRetrofitService().requestToken(getUrlConfig().requestTokenUrl(serviceId),
                    serviceId).map(new ResponseFunction<>())
                    .map(response -> TokenInfo.parseTokenFromResponse(serviceId, response)).doOnNext(tokenInfo -> setToken(serviceId, tokenInfo))
                    .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
        }
    }

    /**
     * The single point where tokens are written to PassportManager, keyed by service id.
     */
    private void setToken(String serviceId, TokenInfo tokenInfo) {
        PassportManager.getInstance().setToken(serviceId, tokenInfo);
    }

    @Override
    public void sendSmsCode(int type, String countryCode, String phone, boolean useVoice, ResponseCallback<EmptyResponse> callback) {
        // Sends no sid, so the request does not depend on the login service id.
        PassportRetrofitManager.getInstance().getApiRetrofitService().sendSmsCode(getUrlConfig().getSmsCodeUrl(), type, countryCode, EncryptParamHandler.encryptWithFix(phone), useVoice)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void sendSmsCodeByUser(int type, boolean useVoice, ResponseCallback<EmptyResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().sendSmsCodeByUser(getUrlConfig().sendSmsCodeByUser(), type, getLoginServiceID(), useVoice)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void unbindSns(String bindCode, ResponseCallback<UnBindResponse> callback) {
        // bindCode is forwarded unchanged and ends up in the form key type.
        PassportRetrofitManager.getInstance().getApiRetrofitService().unbindSns(getUrlConfig().unbindSnsUrl(), getLoginServiceID(), bindCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void updateUserProfile(String uploadToken, String nickName, String gender, String constellation, String signature, String birth, String locale, String introduction, String userDefineId,String extraMap,
                                  ResponseCallback<UserProfileResponse> callback) {
        // All ten profile values are forwarded positionally and in the same order the interface
        // declares them.
        PassportRetrofitManager.getInstance().getApiRetrofitService()
                .updateUserProfile(getUrlConfig().updateUserProfile(), getLoginServiceID(),
                        uploadToken, nickName, gender, constellation, signature, birth, locale, introduction, userDefineId, extraMap)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void verifyOriginPhone(String smsCode, ResponseCallback<BindResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().verifyOriginPhone(getUrlConfig().verifyOriginPhoneUrl(),
                getLoginServiceID(), smsCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    @Override
    public void verifySmsCodeByUser(int type, String smsCode, ResponseCallback<EmptyResponse> callback) {
        PassportRetrofitManager.getInstance().getApiRetrofitService().verifySmsCodeByUser(getUrlConfig().verifySmsCodeByUser(), type, getLoginServiceID(), smsCode)
                .map(new ResponseFunction<>())
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

    /**
     * Reads the login service id directly from PassportManager, the same source getLoginServiceID
     * uses, and stores only the TokenInfo part of loginInfo.
     */
    private void setLoginToken(LoginInfo loginInfo) {
        setToken(PassportManager.getInstance().getInitConfig().getLoginServiceID(), loginInfo.getTokenInfo());
    }

    /**
     * Adapts a typed ResponseCallback to an RxJava Consumer. With a null callback the result is
     * dropped silently.
     */
    private static class OnNextConsumer<T> implements Consumer<T> {

        public ResponseCallback<T> mCallback;

        public OnNextConsumer(ResponseCallback<T> callback) {
            mCallback = callback;
        }

        @Override
        public void accept(T t) {
            if (mCallback != null) {
                mCallback.onSuccess(t);
            }
        }
    }

    /**
     * Uses the raw ResponseCallback type so one class serves every result type. Failures from the
     * request, from ResponseFunction and from later map or doOnNext steps all arrive here.
     */
    private static class OnErrorConsumer implements Consumer<Throwable> {

        public ResponseCallback mCallback;

        public OnErrorConsumer(ResponseCallback callback) {
            mCallback = callback;
        }

        @Override
        public void accept(Throwable throwable) {
            if (mCallback != null) {
                mCallback.onFailed(throwable);
            }
        }
    }

    @Override
    public void visitorLogin(ResponseCallback<TokenInfo> callback) {
        // Visitor login uses the visitor service id both as sid and as the storage key, not the
        // login service id.
        String serviceId = PassportManager.getInstance().getInitConfig().getVisitorServiceID();
        PassportRetrofitManager.getInstance().getApiRetrofitService().visitorLogin(getUrlConfig().visitorLogin(), serviceId)
                .map(new ResponseFunction<>())
                .map(response -> TokenInfo.parseTokenFromResponse(serviceId, response)).doOnNext(tokenInfo -> setToken(serviceId, tokenInfo))
                .subscribe(new OnNextConsumer<>(callback), new OnErrorConsumer(callback));
    }

}
