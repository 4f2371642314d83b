/*
 * Implements the app environment. App context, login, foreground, cold-start and hole checks are
 * delegated to KwaiApp, and home-activity checks and launching go through d_2.a(). Many other
 * members return fixed values such as null, 0, true, false or empty strings. Three fields hold
 * state across threads: app info is built lazily once, the test-channel flag is computed on first
 * call, and the start-up time is stored by setAppStartUpTime.
 */
package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.velbeno.gifshow.util.KwaiInfoExt;

import g.Q.c.s.d_2;
import app.gson.config.GsonHolder;

public class AppEnvImpl implements AppEnvironment {

    /**
     * The field is volatile so that the double-checked locking in getAppInfo hands a fully built
     * KwaiInfo to other threads.
     */
    public volatile KwaiInfo mInfo;
    /**
     * The flag is boxed so that null can mean "not computed yet".
     */
    public volatile Boolean mTestChannel;
    /**
     * The value stays -1 until setAppStartUpTime is called.
     */
    public volatile long mStartUpTime = -1;

    @Override
    public Context getCondomAppContext() {
        return null;
    }

    @Override
    public Application getAppContext() {
        return KwaiApp.getAppContext();
    }

    @Override
    public KwaiInfo getAppInfo() {
        // The unlocked first check skips the lock once info exists. The second check inside the
        // lock stops two threads that both saw null from building it twice.
        if (mInfo == null) {
            synchronized (this) {
                if (mInfo == null) {
                    mInfo = KwaiInfoExt.build();
                }
            }
        }
        return mInfo;
    }

    @Override
    public int getLatestVersion() {
        return 0;
    }

    @Override
    public AppUpgradeInfo getAppUpgradeInfo() {
        return null;
    }

    @Override
    public long getAppStartUpTime() {
        return mStartUpTime;
    }

    @Override
    public Gson getGlobalGson() {
        return GsonHolder.GSON;
    }

    @Override
    public void setAppStartUpTime(long startUpTime) {
        mStartUpTime = startUpTime;
    }

    @Override
    public boolean isLogined() {
        return KwaiApp.ME.isLogined();
    }

    @Override
    public String getSigWrapper(String param) {
        return "";
    }

    @Override
    public boolean isTestChannel() {
        // No lock guards this cache, so concurrent first calls may each evaluate the channel
        // comparison and write the field.
        if (mTestChannel != null) {
            return mTestChannel;
        }
        // The match ignores case. For example, "TEST" counts as a test channel, while "testing"
        // does not.
        mTestChannel = AppEnv.CHANNEL.equalsIgnoreCase("test") || AppEnv.CHANNEL.equalsIgnoreCase("test_google_play") || AppEnv.CHANNEL.equalsIgnoreCase("auto_test");
        return mTestChannel;
    }

    @Override
    public boolean isAppOnForeground() {
        return KwaiApp.isAppOnForeground();
    }

    @Override
    public boolean isLaunchFinished() {
        return true;
    }

    @Override
    public boolean isColdStartUp() {
        return KwaiApp.isColdStartUp();
    }

    @Override
    public long getApplicationCreatedTime() {
        return 0;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public boolean isCameraRecordEnable() {
        return true;
    }

    @Override
    public boolean isHomeActivity(Context ctx) {
        return d_2.a().isHomeActivity(ctx);
    }

    @Override
    public void startHomeActivity() {
        d_2.a().startActivity(KwaiApp.getAppContext());
    }

    @Override
    public void reportRelation(Activity activity, Intent intent) {
    }

    @Override
    public boolean isGooglePlayChannel() {
        // Because equalsIgnoreCase is called on the literal, a null channel gives false instead of
        // throwing.
        return "google_play".equalsIgnoreCase(AppEnv.CHANNEL);
    }

    @Override
    public boolean hasHole() {
        return KwaiApp.hasHole();
    }

    @Override
    public boolean isAgreePrivacy() {
        return true;
    }

    @Override
    public String getBindPhone() {
        return "";
    }

    @Override
    public String getBindMobile() {
        return "";
    }

    @Override
    public String getBindMobileCountryCode() {
        return "";
    }
}
