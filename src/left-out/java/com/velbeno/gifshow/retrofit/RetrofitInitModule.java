/*
 * Start-up module that hands RetrofitManager a RetrofitInitConfig. The config is an anonymous
 * object whose getters read app, device, user and location state on every call, so tokens or
 * location reflect the moment of the call rather than the moment of init. Both run and
 * onApplicationAttachBaseContext lead to the same init call. isGoogleVersion and loadOldVersion
 * are public static helpers.
 */
package com.velbeno.gifshow.retrofit;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.plugin.impl.map.MapLocation;
import com.velbeno.gifshow.util.MultiLanguageUtil;
import com.velbeno.plugin.tencent.map.MapManager;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitInitConfig;
import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.RetrofitParams;
import com.velbeno.utility.singleton.Singleton;

import app.service.http.route.RouteService;
import app.init.InitModule;
import app.ui.strings2.LaunchUtils;
import app.ui.strings2.LoginSession;
import app.common.utility.support.preferences.ConfigStore;

import app.base.core.context.AppContextHolder;
import app.network.defaults.ServerThrottling;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

/**
 * 注册所有Retrofit的配置信息
 */
public class RetrofitInitModule extends InitModule {
    /**
     * Computed once, when the class is initialized, from AppContextHolder.sAppVersion, so that
     * value must already be set by then; getVersion returns this cached result.
     */
    public static final String OLD_VERSION = loadOldVersion();
    public static final String ORIGINAL_CHANNEL = "origin_channel";
    /**
     * The preferences are opened only on the first get(), and DoubleCheck makes concurrent first
     * calls share one instance.
     */
    public final Lazy<SharedPreferences> mPreferences = DoubleCheck.lazy(() -> (SharedPreferences) ConfigStore.getPreferences(AppContextHolder.sContext, 4));

    private RetrofitInitConfig getRetrofitInitConfig() {
        // Each getter delegates on every call; nothing is cached apart from OLD_VERSION and the
        // preferences handle.
        return new RetrofitInitConfig() {
            @Override
            public RetrofitParams createRetrofitConfigParams() {
                return Singleton.get(RouteService.class).getRetrofitParams();
            }

            @Override
            public RetrofitConfig.Signature createRetrofitConfigSignature() {
                return Singleton.get(RouteService.class).getSignature();
            }

            @Override
            public String getAcceptLanguage() {
                return MultiLanguageUtil.getAcceptLanguage();
            }

            @Override
            public String getApp() {
                // Returns "1" for the Google Play channel and "0" for any other.
                return isGoogleVersion() ? "1" : "0";
            }

            @Override
            public String getAppGlobalId() {
                return LaunchUtils.getAppGlobalId();
            }

            @Override
            public String getAppVersion() {
                return AppContextHolder.sAppVersion;
            }

            @Override
            public String getChannel() {
                return AppContextHolder.sChannel;
            }

            @Override
            public Context getContext() {
                return AppContextHolder.sAppContext;
            }

            @Override
            public String getCountryIso() {
                return LaunchUtils.getCountryIso();
            }

            @Override
            public String getDeviceID() {
                return AppContextHolder.sDeviceId;
            }

            @Override
            public String getLatitude() {
                MapLocation location = MapManager.getLocation();
                // Without a known location the latitude is sent as "0"; getLongitude does the
                // same.
                return location == null ? "0" : location.getLatitudeString();
            }

            @Override
            public String getLongitude() {
                MapLocation location = MapManager.getLocation();
                return location == null ? "0" : location.getLongitudeString();
            }

            @Override
            public String getManufacturer() {
                return AppContextHolder.sManufacturer;
            }

            @Override
            public String getOriginChannel() {
                // A stored original channel wins; when nothing has been saved, the current channel
                // is reported instead.
                return mPreferences.get().getString(ORIGINAL_CHANNEL, AppContextHolder.sChannel);
            }

            @Override
            public String getPatchVersion() {
                return AppContextHolder.sPatchVersion;
            }

            @Override
            public String getRelease() {
                return AppContextHolder.sRelease;
            }

            @Override
            public String getUserApiServiceToken() {
                return QCurrentUser.ME.getApiServiceToken();
            }

            @Override
            public String getUserH5ServiceToken() {
                return QCurrentUser.ME.getH5ServiceToken();
            }

            @Override
            public String getUserID() {
                return QCurrentUser.ME.getId();
            }

            @Override
            public String getUserToken() {
                // When the login session says to hide the token, an empty string is sent instead
                // of the real one.
                if (LoginSession.shouldHideToken()) {
                    return "";
                }
                return QCurrentUser.ME.getToken();
            }

            @Override
            public String getUserTokenClientSalt() {
                return QCurrentUser.ME.getTokenClientSalt();
            }

            @Override
            public String getVersion() {
                return OLD_VERSION;
            }

            @Override
            public boolean isLogined() {
                return QCurrentUser.ME.isLogined();
            }

            @Override
            public int getApiStatusScServerThrottling() {
                return 13;
            }

            @Override
            public String getClientKey() {
                return "YOUR_CLIENT_KEY";
            }

            @Override
            public String getKpn() {
                // The throttling helpers are given this config object itself.
                return ServerThrottling.getKpn(this);
            }

            @Override
            public int getServerThrottlingV2ErrorCode() {
                return ServerThrottling.getV2ErrorCode(this);
            }

            @Override
            public String getUserAgent() {
                return "acme-android";
            }
        };
    }

    /**
     * The match ignores case, so "google_play" also counts.
     */
    public static boolean isGoogleVersion() {
        return AppContextHolder.sChannel.equalsIgnoreCase("GOOGLE_PLAY");
    }

    public static String loadOldVersion() {
        try {
            int index = AppContextHolder.sAppVersion.indexOf(".", AppContextHolder.sAppVersion.indexOf(".") + 1);
            return AppContextHolder.sAppVersion.substring(0, index);
        } catch (Exception e) {
            return AppContextHolder.sAppVersion;
        }
    }

    @Override
    public void onApplicationAttachBaseContext(Context context) {
        // Builds a new config on each call and initializes the Retrofit manager with it.
        RetrofitManager.getInstance().init(getRetrofitInitConfig());
    }

    @Override
    public void run() {
        // The run path reuses the attach path and passes the application object.
        onApplicationAttachBaseContext(AppContextHolder.sApplication);
    }

    @Override
    public int getFT() {
        return 6;
    }
}
