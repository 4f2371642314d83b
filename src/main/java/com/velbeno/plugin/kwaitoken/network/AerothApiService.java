/*
 * Sends the three share endpoint requests as POSTs through Azeroth's API requester and hands each
 * parsed reply to the caller's callback. Every method builds a string map, adds optional entries
 * only when they are non-empty, and builds a requester tagged AndroidKwaiToken with the given
 * subBiz, the host in ZT_API_HOST and an HTTPS choice taken from debug mode and REQUEST_USE_HTTPS.
 * The two statics are shared, non-final state read at each call, so changing them affects every
 * later request.
 */
package com.velbeno.plugin.kwaitoken.network;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.plugin.kwaitoken.model.ShowAnyResponse;
import com.velbeno.plugin.kwaitoken.model.StartUpResponse;
import com.velbeno.plugin.kwaitoken.utils.KwaiTokenUtils;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AerothApiService {

    public static final String API_PATH_PULL_REPORT = "/rest/zt/share/analyze/pull/report";
    public static final String API_PATH_SHOW_ANY = "/rest/zt/share/show/any";
    public static final String API_PATH_START_UP = "/rest/zt/share/system/startup";
    public static final String TAG = "AerothApiService";
    /**
     * Host override passed to specialHost on each request; it is read at call time rather than
     * when the class loads.
     */
    public static String ZT_API_HOST = "api.example";
    /**
     * Takes effect only outside debug mode: with debug on, requests use plain HTTP whatever this
     * holds; with debug off and this true, they use HTTPS.
     */
    public static boolean REQUEST_USE_HTTPS = true;

    /**
     * Reports a pulled link; kpn, kpf, pullUrl and launchState are always put, even when null,
     * while sessionId is skipped when null or empty.
     */
    public static void sendPullReport(Callback<ActionResponse> subscriber,
                                      String subBiz,
                                      String kpn,
                                      String kpf,
                                      String pullUrl,
                                      String sessionId,
                                      String launchState
    ) {
        Map<String, String> params = new HashMap<>();
        params.put("kpn", kpn);
        params.put("kpf", kpf);
        params.put("pullUrl", pullUrl);
        params.put("launchState", launchState);
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        Azeroth.get()
                .newApiRequesterBuilder("AndroidKwaiToken")
                .setSubBiz(subBiz)
                .setUseHttps(!Azeroth.get()
                        .getCommonParams()
                        .isDebugMode() && REQUEST_USE_HTTPS)
                .specialHost(ZT_API_HOST)
                .build()
                .doPostRequest(API_PATH_PULL_REPORT, params, ActionResponse.class, subscriber);
    }

    /**
     * Asks the server which dialog to show for a share message; the reply arrives as
     * ShowAnyResponse.
     */
    public static void sendShowAnyRequest(Callback<ShowAnyResponse> subscriber,
                                          String subBiz,
                                          String kpn,
                                          String shareMessage,
                                          String sdkVersion,
                                          String kpf,
                                          String sessionId,
                                          String version,
                                          String keyIndex,
                                          String launchState,
                                          boolean isNightMode) {
        Map<String, String> params = new HashMap<>();
        params.put("kpn", kpn);
        params.put("shareMessage", shareMessage);
        params.put("sdkVersion", sdkVersion);
        params.put("kpf", kpf);
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        // version and keyIndex are sent under the names reportVersion and reportKeyIndex, and each
        // is left out when empty.
        if (!TextUtils.isEmpty(version)) {
            params.put("reportVersion", version);
        }
        if (!TextUtils.isEmpty(keyIndex)) {
            params.put("reportKeyIndex", keyIndex);
        }
        params.put("launchState", launchState);
        // theme is always present: dark for night mode, light otherwise.
        if (isNightMode) {
            params.put("theme", "dark");
        } else {
            params.put("theme", "light");
        }
        Azeroth.get()
                .newApiRequesterBuilder("AndroidKwaiToken")
                .setSubBiz(subBiz)
                .setUseHttps(!Azeroth.get()
                        .getCommonParams()
                        .isDebugMode() && REQUEST_USE_HTTPS)
                .specialHost(ZT_API_HOST)
                .build()
                .doPostRequest(API_PATH_SHOW_ANY, params, ShowAnyResponse.class, subscriber);
    }

    /**
     * Identifies the host app to the startup endpoint by package name and signature, both read
     * from the Azeroth context.
     */
    public static void sendStartUpRequest(Callback<StartUpResponse> subscriber, String subBiz, String sdkVersion) {
        Map<String, String> params = new HashMap<>();
        String packageName = KwaiTokenUtils.getPackageName(Azeroth.get().getContext());
        String signature = KwaiTokenUtils.getSignature(packageName, Azeroth.get().getContext());
        // A missing package name or signature is left out rather than sent empty, while sdkVersion
        // is always added.
        if (!TextUtils.isEmpty(packageName)) {
            params.put("package", packageName);
        }
        if (!TextUtils.isEmpty(signature)) {
            params.put("sign", signature);
        }
        params.put("sdkVersion", sdkVersion);
        Azeroth.get()
                .newApiRequesterBuilder("AndroidKwaiToken")
                .setSubBiz(subBiz)
                .setUseHttps(!Azeroth.get()
                        .getCommonParams()
                        .isDebugMode() && REQUEST_USE_HTTPS)
                .specialHost(ZT_API_HOST)
                .build()
                .doPostRequest(API_PATH_START_UP, params, StartUpResponse.class, subscriber);
    }
}
