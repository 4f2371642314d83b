package com.velbeno.passport;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.kwai.middleware.login.base.LoginBaseManager;
import com.kwai.middleware.login.base.ResponseCallback;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the passport config, the API service and the token of each service ID; the requests of
 * a service carry its token as cookies and are signed with its security.
 */
public class PassportManager {
    private PassportInitConfig mInitConfig;
    private PassportApiService mPassportApiService;
    private final Map<String, TokenInfo> mTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> mRefreshCounts = new ConcurrentHashMap<>();

    private PassportManager() {
    }

    private static class Holder {
        static final PassportManager sInstance = new PassportManager();
    }

    public static PassportManager getInstance() {
        return Holder.sInstance;
    }

    public void init(PassportInitConfig initConfig) {
        mInitConfig = initConfig;
        // the SSO manager signs in and binds through the login base, which hands those to this passport
        LoginBaseManager.get().init(new PassportSnsLoginDelegator(initConfig));
    }

    public PassportInitConfig getInitConfig() {
        return mInitConfig;
    }

    public void setApiService(PassportApiService apiService) {
        mPassportApiService = apiService;
    }

    public PassportApiService getPassportApiService() {
        return mPassportApiService;
    }

    public GsonBuilder getGsonBuilder() {
        return mInitConfig.createGsonBuilder();
    }

    /** The login service once logged in, else the visitor service when the app has one. */
    public String getUserServiceID() {
        String visitor = mInitConfig.getVisitorServiceID();
        if (mInitConfig.isLogined() || TextUtils.isEmpty(visitor)) {
            return mInitConfig.getLoginServiceID();
        }
        return visitor;
    }

    public boolean hasToken(String serviceID) {
        return serviceID != null && mTokens.containsKey(serviceID);
    }

    public void setToken(String serviceID, TokenInfo tokenInfo) {
        if (serviceID == null) {
            return;
        }
        if (tokenInfo == null) {
            mTokens.remove(serviceID);
        } else {
            mTokens.put(serviceID, tokenInfo);
            mRefreshCounts.remove(serviceID);
        }
    }

    /** Adds the user id, the service token ("{sid}_st") and the pass token of the service. */
    public void processCookieMap(String serviceID, Map<String, String> cookieMap) {
        TokenInfo token = serviceID == null ? null : mTokens.get(serviceID);
        if (token == null) {
            return;
        }
        if (!TextUtils.isEmpty(token.mUserID)) {
            cookieMap.put(TokenInfo.KEY_USER_ID, token.mUserID);
        }
        if (!TextUtils.isEmpty(token.mServiceToken)) {
            cookieMap.put(serviceID + "_st", token.mServiceToken);
        }
        if (!TextUtils.isEmpty(token.mPassToken)) {
            cookieMap.put("passToken", token.mPassToken);
        }
    }

    /**
     * SHA-256 over the method, the url, the sorted post params, the cookies and the service's
     * security, in hex; empty when the service has no token.
     */
    public String createSignature(String serviceID, String method, String url,
            Map<String, String> postParams, Map<String, String> cookie) {
        TokenInfo token = serviceID == null ? null : mTokens.get(serviceID);
        if (token == null || TextUtils.isEmpty(token.mSecurity)) {
            return "";
        }
        StringBuilder text = new StringBuilder().append(method).append(url);
        if (postParams != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(postParams).entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        if (cookie != null) {
            for (Map.Entry<String, String> e : new TreeMap<>(cookie).entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue());
            }
        }
        text.append(token.mSecurity);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(text.toString().getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * On the token-expired result code the login token is requested again, at most
     * getMaxTokenRefreshCount times in a row; the listener hears whether it was refreshed.
     */
    public void processTokenExpired(String serviceID, int errorCode, TokenRefreshListener listener) {
        if (mInitConfig == null || errorCode != mInitConfig.getApiScTokenExpired()
                || mPassportApiService == null || serviceID == null
                || !serviceID.equals(mInitConfig.getLoginServiceID())) {
            listener.onSuccess(false);
            return;
        }
        int count = mRefreshCounts.containsKey(serviceID) ? mRefreshCounts.get(serviceID) : 0;
        if (count >= mInitConfig.getMaxTokenRefreshCount(serviceID)) {
            listener.onSuccess(false);
            return;
        }
        mRefreshCounts.put(serviceID, count + 1);
        mPassportApiService.requestLoginToken(new ResponseCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo response) {
                TokenInfo tokenInfo = response == null ? null : response.getTokenInfo();
                if (tokenInfo != null) {
                    mTokens.put(serviceID, tokenInfo);
                    mRefreshCounts.remove(serviceID);
                    mInitConfig.onRefreshTokenInfo(serviceID, tokenInfo);
                }
                listener.onSuccess(tokenInfo != null);
            }

            @Override
            public void onFailed(Throwable e) {
                listener.onFailed(e);
            }
        });
    }
}
