/*
 * A process-wide singleton that routes login and bind requests through the AuthClient registered
 * for each AuthPlatform. It then sends the resulting code or access token to the SNS delegator of
 * LoginBaseManager. init should run before any request, because every app id is formatted as
 * "<ID_PREFIX>_<platform id>" and an unset prefix is formatted as "null". Each request looks up
 * its client, runs client.auth, and sends cancel and failure straight to the caller. On success it
 * picks the delegator call, and the delegator's result comes back through DefaultLoginInfoCallback
 * or DefaultBindResponseCallback.
 */
package com.kwai.middleware.authcore;

import android.app.Application;
import android.text.TextUtils;

import com.kwai.middleware.authcore.api.AuthClient;
import com.kwai.middleware.authcore.api.AuthListener;
import com.kwai.middleware.authcore.api.BaseResponse;
import com.kwai.middleware.authcore.api.BindCallback;
import com.kwai.middleware.authcore.api.LoginResponse;
import com.kwai.middleware.authcore.common.AuthFailedException;
import com.kwai.middleware.authcore.common.BindFailedException;
import com.kwai.middleware.login.base.LoginBaseManager;
import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.BindResponse;
import com.kwai.middleware.login.model.LoginInfo;

import androidx.annotation.NonNull;

import java.util.EnumMap;
import java.util.Map;

public class KwaiSSOManager {

    /**
     * Set by init. For example, prefix "p" and a platform whose getId() returns "x" give app id
     * "p_x".
     */
    public String ID_PREFIX;

    /**
     * Holds at most one client per platform. putClient replaces an earlier client for the same
     * key.
     */
    public final Map<AuthPlatform, AuthClient> mClients = new EnumMap<>(AuthPlatform.class);

    public Application applicationContext;

    /**
     * The holder class is initialized on the first getInstance call, so INSTANCE is created lazily
     * and exactly once, as the JVM's class initialization rules guarantee.
     */
    private static final class LazyHolder {
        public static final KwaiSSOManager INSTANCE = new KwaiSSOManager();
    }

    public static KwaiSSOManager getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 对外初始化接口，需传入applicationContext
     */
    public void init(Application applicationContext, String idPrefix) {
        // Each call overwrites both fields, and neither argument is checked.
        this.applicationContext = applicationContext;
        this.ID_PREFIX = idPrefix;
    }

    public Application getApplicationContext() {
        return applicationContext;
    }

    /**
     * Returns null when no client is registered for the platform. putClient never stores null, so
     * the containsKey check gives the same result as get alone.
     */
    public AuthClient getClient(AuthPlatform platform) {
        if (mClients.containsKey(platform)) {
            return mClients.get(platform);
        }
        return null;
    }

    public void putClient(AuthPlatform platform, AuthClient client) {
        // A null client is ignored, so passing null cannot remove a registered client.
        if (client != null) {
            mClients.put(platform, client);
        }
    }

    public void loginByMobile(final AuthPlatform platform, final BaseRequest request, final LoginResponse<LoginInfo> callback) {
        // The wrapper is built before the lookup and may wrap a null callback. Its own null checks
        // make that harmless.
        final ResponseCallback<LoginInfo> resp = new DefaultLoginInfoCallback(callback);
        AuthClient client = mClients.get(platform);
        if (client != null) {
            client.auth(request, new AuthListener() {

                @Override
                public void onSuccess(BaseResponse response) {
                    // A success is forwarded only when the request has a mobile mode. Otherwise
                    // the caller gets no callback at all.
                    if (request.getMobileMode() != null) {
                        // loginMobile throws IllegalArgumentException for platforms other than CM,
                        // CT and CU. The exception is raised inside this onSuccess.
                        loginMobile(response, platform, resp);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback == null) return;
                    callback.onCancel();
                }

                @Override
                public void onFailed(String reqId, int code, String msg) {
                    if (callback != null) {
                        callback.onFailed(new AuthFailedException(code, msg, platform.getId()));
                    }
                }
            });
        } else {
            if (callback == null) return;
            // -2001 means no client is registered for the platform. The message asks for the
            // platform's dependency package.
            callback.onFailed(new AuthFailedException(-2001, "不支持的授权平台，需要加入相应平台的依赖包", platform.getId()));
        }
    }

    public void loginBySns(final AuthPlatform platform, final BaseRequest request, final LoginResponse<LoginInfo> callback) {
        final ResponseCallback<LoginInfo> resp = new DefaultLoginInfoCallback(callback);
        AuthClient client = mClients.get(platform);
        if (client != null) {
            client.auth(request, new AuthListener() {
                @Override
                public void onSuccess(BaseResponse response) {
                    // An authorization code wins over an access token. If both are empty, nothing
                    // is sent and the caller is never called back.
                    if (!TextUtils.isEmpty(response.getCode())) {
                        loginCode(String.format("%s_%s", ID_PREFIX, platform.getId()), response.getCode(), request.getExtraMap(), resp);
                    } else if (!TextUtils.isEmpty(response.getAccessToken())) {
                        loginToken(String.format("%s_%s", ID_PREFIX, platform.getId()), response.getAccessToken(), request.getExtraMap(), resp);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback == null) return;
                    callback.onCancel();
                }

                @Override
                public void onFailed(String reqId, int code, String msg) {
                    if (callback != null) {
                        callback.onFailed(new AuthFailedException(code, msg, platform.getId()));
                    }
                }
            });
        } else {
            if (callback == null) return;
            callback.onFailed(new AuthFailedException(-2001, "不支持的授权平台，需要加入相应平台的依赖包", platform.getId()));
        }
    }

    /**
     * Follows the same path as loginBySns, but sends no extra map and reports failures as
     * BindFailedException.
     */
    public void bindBySns(final AuthPlatform platform, final BaseRequest request, final BindCallback<BindResponse> callback) {
        final ResponseCallback<BindResponse> resp = new DefaultBindResponseCallback(callback);

        AuthClient client = mClients.get(platform);
        if (client != null) {
            client.auth(request, new AuthListener() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (!TextUtils.isEmpty(response.getCode())) {
                        bindCode(getAppId(platform), response.getCode(), resp);
                    } else if (!TextUtils.isEmpty(response.getAccessToken())) {
                        bindToken(getAppId(platform), response.getAccessToken(), resp);
                    }
                }

                @Override
                public void onCancel() {
                    if (callback == null) return;
                    callback.onCancel();
                }

                @Override
                public void onFailed(String reqId, int code, String msg) {
                    if (callback != null) {
                        callback.onFailed(new BindFailedException(code, msg, platform.getId()));
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onFailed(new BindFailedException(-2001, "不支持的授权平台，需要加入相应平台的依赖包", platform.getId()));
            }
        }
    }

    private String getAppId(AuthPlatform snsType) {
        return String.format("%s_%s", ID_PREFIX, snsType.getId());
    }

    private void loginMobile(BaseResponse response, AuthPlatform snsType, ResponseCallback<LoginInfo> callback) {
        final String appId = String.format("%s_%s", ID_PREFIX, snsType.getId());
        // Sends both the access token and the code from the auth response, with the carrier number
        // from getMobileOperater.
        LoginBaseManager.get().getSnsLoginDelegator().loginByMobile(appId, getMobileOperater(snsType), response.getAccessToken(), response.getCode(), callback);
    }

    /**
     * Maps CM to 1, CU to 2 and CT to 3. Any other platform throws, so only these three can use
     * mobile login.
     */
    private int getMobileOperater(AuthPlatform snsType) {
        int result = 0;
        if (snsType == AuthPlatform.CM) {
            result = 1;
        } else if (snsType == AuthPlatform.CT) {
            result = 3;
        } else if (snsType == AuthPlatform.CU) {
            result = 2;
        } else {
            throw new IllegalArgumentException("mobileQuickLogin接口只能是移动，联通，电信才可以调用");
        }
        return result;
    }

    /**
     * Skips the AuthClient step: the caller supplies the app id and credentials directly. The code
     * argument is passed as bindPhone's phone argument.
     */
    public void bindByMobile(String appId, String accessToken, String code, ResponseCallback<BindResponse> callback) {
        bindPhone(appId, accessToken, code, callback);
    }

    private void loginCode(@SnsConstants.snsType String appId, String code, String extraMap, ResponseCallback<LoginInfo> callback) {
        LoginBaseManager.get().getSnsLoginDelegator().loginBySnsCode(appId, code, extraMap, callback);
    }

    private void loginToken(@SnsConstants.snsType String appId, String token, String extraMap, ResponseCallback<LoginInfo> callback) {
        LoginBaseManager.get().getSnsLoginDelegator().loginBySnsToken(appId, token, extraMap, callback);
    }

    private void bindCode(@SnsConstants.snsType String appId, String code, @NonNull ResponseCallback<BindResponse> callback) {
        LoginBaseManager.get().getSnsLoginDelegator().bindBySnsCode(appId, code, callback);
    }

    private void bindToken(@SnsConstants.snsType String appId, String token, @NonNull ResponseCallback<BindResponse> callback) {
        LoginBaseManager.get().getSnsLoginDelegator().bindBySnsToken(appId, token, callback);
    }

    private void bindPhone(String appId, String accessToken, String phone, @NonNull ResponseCallback<BindResponse> callback) {
        LoginBaseManager.get().getSnsLoginDelegator().bindByPhone(appId, accessToken, phone, callback);
    }

    /**
     * Passes the delegator's login result to the caller's LoginResponse. It checks for null
     * because the loginBy methods wrap the caller's callback without checking it.
     */
    private static class DefaultLoginInfoCallback implements ResponseCallback<LoginInfo> {
        public final LoginResponse<LoginInfo> mLoginResponse;

        public DefaultLoginInfoCallback(@NonNull LoginResponse<LoginInfo> loginResponse) {
            mLoginResponse = loginResponse;
        }

        @Override
        public void onFailed(Throwable e) {
            if (mLoginResponse == null) {
                return;
            }
            mLoginResponse.onFailed(e);
        }

        @Override
        public void onSuccess(LoginInfo data) {
            if (mLoginResponse == null) {
                return;
            }
            mLoginResponse.onSuccess(data);
        }
    }

    /**
     * Passes the delegator's bind result to the caller's BindCallback, with the same null check as
     * the login wrapper.
     */
    private static class DefaultBindResponseCallback implements ResponseCallback<BindResponse> {
        public final BindCallback<BindResponse> mBindCallback;

        public DefaultBindResponseCallback(@NonNull BindCallback<BindResponse> callback) {
            mBindCallback = callback;
        }

        @Override
        public void onFailed(Throwable e) {
            if (mBindCallback == null) {
                return;
            }
            mBindCallback.onFailed(e);
        }

        @Override
        public void onSuccess(BindResponse data) {
            if (mBindCallback == null) {
                return;
            }
            mBindCallback.onSuccess(data);
        }
    }
}
