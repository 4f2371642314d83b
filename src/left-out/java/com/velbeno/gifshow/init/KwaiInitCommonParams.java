/*
 * Feeds the middleware's common init parameters from app-wide state. Version, channel, device and
 * release details come from AppEnv. User id and passport credentials come from KwaiApp.ME.
 * Language, location and debug switches come from their own helpers. Each getter reads its source
 * when called, so login, token and location values follow the current state rather than a snapshot
 * taken at init.
 */
package com.velbeno.gifshow.init;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.kwai.middleware.azeroth.configs.DefaultInitCommonParams;
import com.velbeno.gifshow.AppEnv;
import com.velbeno.gifshow.KwaiApp;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.util.MultiLanguageUtil;
import com.velbeno.gifshow.util.UriComponents;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.utility.singleton.Singleton;

import com.storage.base.android.prefs.SharedPreferencesHelper;
import com.toolkit.infra.config.core.api.ConfigManagerHolder;
import com.platform.kit.debug.DebugFlags;

public class KwaiInitCommonParams extends DefaultInitCommonParams {

    @Override
    public String getVersion() {
        return AppEnv.VERSION;
    }

    @Override
    public String getChannel() {
        return AppEnv.CHANNEL;
    }

    @Override
    public SharedPreferences getSharedPreferences(String text, int mode) {
        // Delegates to SharedPreferencesHelper and casts its result to the Android
        // SharedPreferences type the middleware expects.
        return (SharedPreferences) SharedPreferencesHelper.getSharedPreferences(text, mode);
    }

    @Override
    public Application getContext() {
        return KwaiApp.getAppContext();
    }

    @Override
    public boolean isLogined() {
        return KwaiApp.ME.isLogined();
    }

    @Override
    public String getUserId() {
        return KwaiApp.ME.getId();
    }

    @Override
    public String getSysRelease() {
        return AppEnv.RELEASE;
    }

    @Override
    public String getManufacturerAndModel() {
        return AppEnv.MANUFACTURER;
    }

    @Override
    public String getDeviceId() {
        return AppEnv.DEVICE_ID;
    }

    @Override
    public String getLanguage() {
        return MultiLanguageUtil.getAcceptLanguage();
    }

    @Override
    public String getPassportServiceID() {
        // Fixed service id. The token and security values below come from the logged-in user.
        return "demo.api";
    }

    @Override
    public String getPassportServiceToken() {
        return KwaiApp.ME.getApiServiceToken();
    }

    @Override
    public String getPassportServiceSecurity() {
        return KwaiApp.ME.getTokenClientSalt();
    }

    @Override
    public String getPassportPassToken() {
        return KwaiApp.ME.getPassToken();
    }

    @Override
    public String getProductName() {
        return "DEMO";
    }

    @Override
    public String getCountryIso() {
        // Always the empty string for now.
        return ""; // TODO 如何传？
    }

    @Override
    public String getGlobalId() {
        return AppEnv.EGID;
    }

    @Override
    public double getLatitude() {
        MapLocation location = MapManager.getLocation();
        // Falls back to 0.0 when MapManager has no location, so an unknown position reads the same
        // as latitude 0. The same holds for longitude below.
        return null != location ? location.getLatitude() : 0.0;
    }

    @Override
    public double getLongitude() {
        MapLocation location = MapManager.getLocation();
        return null != location ? location.getLongitude() : 0.0;
    }

    @Override
    public boolean isTestMode() {
        // Test mode follows the "key_azeroth_debug" debug flag and is off when it is unset.
        return DebugFlags.getBoolean("key_azeroth_debug", false);
    }

    @Override
    public boolean isDebugMode() {
        return super.isDebugMode();
    }

    @Override
    public boolean enableSyncConfig() {
        // Sync config is enabled only while the high-priority config manager reports that it is
        // disabled.
        return !Singleton.get(ConfigManagerHolder.class).getHighPriorityConfigManager().isHighPriorityEnabled();
    }

    @Override
    public Intent createIntentWithAnyUri(Context context, Uri uri, boolean directOnly, boolean openInside) {
        Intent intent = Singleton.get(UriComponents.class).createIntentWithAnyUri(context, uri,
                directOnly, openInside);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context. A null intent is returned unchanged.
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
