/*
 * Host-supplied settings for the passport module: device and service ids, server result codes,
 * token refresh limits, the profile class, Gson setup and the URL config.
 */
package com.velbeno.passport;

import android.content.Context;

import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.login.model.UserProfile;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;

public interface PassportInitConfig {
    @NonNull
    String getDeviceID();

    @NonNull
    String getLoginServiceID();

    default String getVisitorServiceID() {
        return "";
    }

    default int getApiScOk() {
        return 1;
    }

    /** The result code the server answers when the token of a service has expired. */
    default int getApiScTokenExpired() {
        return 109;
    }

    /**
     * The default ignores sid and allows one refresh for every service.
     */
    default int getMaxTokenRefreshCount(String sid) {
        return 1;
    }

    default Class<? extends UserProfile> getUserProfileClass() {
        return UserProfile.class;
    }

    /**
     * The default counts the user as logged in when PassportManager holds a token for the login
     * service id.
     */
    default boolean isLogined() {
        return PassportManager.getInstance().hasToken(getLoginServiceID());
    }

    void onRefreshTokenInfo(String sid, TokenInfo tokenInfo);

    Context getContext();

    @NonNull
    PassportUrlConfig getUrlConfig();

    default GsonBuilder createGsonBuilder() {
        return new GsonBuilder();
    }
}
