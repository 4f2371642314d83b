/*
 * Declares the app-wide environment queries: app and condom contexts, login and privacy state,
 * build info and channel, start-up timing, screen and camera flags, home-activity navigation, and
 * bound phone details. setAppStartUpTime is its only setter, so start-up time is the one value
 * that callers both write and read. AppEnvImpl implements it.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

public interface AppEnvironment {
    Context getCondomAppContext();

    Application getAppContext();

    boolean isLogined();

    KwaiInfo getAppInfo();

    AppUpgradeInfo getAppUpgradeInfo();

    int getLatestVersion();

    long getAppStartUpTime();

    Gson getGlobalGson();

    void setAppStartUpTime(long startUpTime);

    String getSigWrapper(String param);

    boolean isTestChannel();

    boolean isAppOnForeground();

    boolean isLaunchFinished();

    boolean isColdStartUp();

    long getApplicationCreatedTime();

    boolean isLandscape();

    boolean isCameraRecordEnable();

    boolean isHomeActivity(Context ctx);

    void startHomeActivity();

    void reportRelation(Activity activity, Intent intent);

    boolean isGooglePlayChannel();

    boolean hasHole();

    /**
     * 是否同意隐私协议
     */
    boolean isAgreePrivacy();

    /**
     * 绑定的手机号
     */
    String getBindPhone();

    /**
     *  获取用户绑定的手机号
     */
    String getBindMobile();

    /**
     * 获取手机号的国家码
     */
    String getBindMobileCountryCode();
}
