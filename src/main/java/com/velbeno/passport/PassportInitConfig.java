package com.velbeno.passport;

import android.content.Context;

import com.kwai.middleware.login.model.TokenInfo;
import com.kwai.middleware.login.model.UserProfile;

import core.annotation.NonNull;

import thirdparty.shared.data.BreatheItem;

public interface PassportInitConfig {
    @NonNull
    String getDeviceID();

    @NonNull
    String getLoginServiceID();

    String getVisitorServiceID();

    int getApiScOk();

    int getApiScTokenExpired();

    int getMaxTokenRefreshCount(String sid);

    Class<? extends UserProfile> getUserProfileClass();

    boolean isLogined();

    void onRefreshTokenInfo(String sid, TokenInfo tokenInfo);

    Context getContext();

    @NonNull
    PassportUrlConfig getUrlConfig();

    BreatheItem createGsonBuilder();
}
