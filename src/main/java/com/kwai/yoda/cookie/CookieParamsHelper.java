/*
 * Collects the app, location, network and device values that are sent to web pages as cookies.
 * processCookieParams fills a map in a fixed order: app info, coordinates, network type, device
 * info, then the host app's own cookie processing, so later steps can overwrite earlier keys. The
 * put helper writes into either a JSONObject or a Map, so the same value setters can fill both.
 */
package com.kwai.yoda.cookie;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.BridgeInitConfig;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.util.NetUtil;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieParamsHelper {
  /**
   * Fixed cookie names that CookieInjectManager writes or expires on every call, whether or not a
   * value exists for them.
   */
  public static final List<String> COOKIE_KEYS = Arrays.asList(
      "kpn",
      "kpf",
      "userId",
      "did",
      "c",
      "ver",
      "appver",
      "language",
      "countryCode",
      "sys",
      "mod",
      "deviceName",
      "lon",
      "lat",
      "net"
  );

  public static void processCookieParams(@NonNull Context context, @NonNull Map<String, String> extraParams) {
    setAppInfoValues(extraParams);
    // A zero longitude or latitude leaves its key out, which makes setCookieSdkValue expire that
    // cookie.
    if (Azeroth.get().getCommonParams().getLongitude() != 0) {
      extraParams.put("lon", String.valueOf(Azeroth.get().getCommonParams().getLongitude()));
    }
    if (Azeroth.get().getCommonParams().getLatitude() != 0) {
      extraParams.put("lat", String.valueOf(Azeroth.get().getCommonParams().getLatitude()));
    }
    extraParams.put("net", NetUtil.getNetType(context));
    setDeviceInfoValues(extraParams);
    setCustomInfos(extraParams);
  }

  public static void putAppInfoKeyValue(Object obj, String key, String value) {
    // Any target other than a JSONObject or Map is ignored, and a JSONException from put is only
    // printed.
    if (obj instanceof JSONObject) {
      try {
        JSONObject o = (JSONObject) obj;
        o.put(key, value);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (obj instanceof Map) {
      Map<String, Object> m = (Map<String, Object>) obj;
      m.put(key, value);
    }
  }

  public static void setAppInfoValues(Object obj) {
    putAppInfoKeyValue(obj, "kpn", TextUtils.emptyIfNull(
        Azeroth.get().getCommonParams().getProductName()));
    putAppInfoKeyValue(obj, "kpf", TextUtils.emptyIfNull(
        Azeroth.get().getCommonParams().getPlatform()));
    putAppInfoKeyValue(obj, "userId", TextUtils.emptyIfNull(
        Azeroth.get().getInitParams().getCommonParams().getUserId()));
    putAppInfoKeyValue(obj, "did", TextUtils.emptyIfNull(
        Azeroth.get().getCommonParams().getDeviceId()));
    // Channel and country code are upper-cased with Locale.US, so the result does not vary with
    // the device language.
    putAppInfoKeyValue(obj, "c", Azeroth.get().getCommonParams().getChannel().toUpperCase(Locale.US));
    putAppInfoKeyValue(obj, "ver", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getVersion()));
    putAppInfoKeyValue(obj, "appver", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getAppVersion()));
    putAppInfoKeyValue(obj, "language", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getLanguage()));
    putAppInfoKeyValue(obj, "countryCode", Azeroth.get().getCommonParams().getCountryIso().toUpperCase(Locale.US));
  }

  public static void setDeviceInfoValues(Object obj) {
    // Example: release 13 gives ANDROID_13, and manufacturer M with model X1 gives M(X1).
    putAppInfoKeyValue(obj, "sys", "ANDROID_" + Build.VERSION.RELEASE);
    putAppInfoKeyValue(obj, "mod", Build.MANUFACTURER + "(" + Build.MODEL + ")");
    BridgeInitConfig config = YodaBridge.get().getConfig();
    // deviceName is added only when a bridge config exists and names a non-empty device.
    if (config != null && !TextUtils.isEmpty(config.getDeviceName())) {
      putAppInfoKeyValue(obj, "deviceName", YodaBridge.get().getConfig().getDeviceName());
    }
  }

  public static void setCustomInfos(Map<String, String> extraParams) {
    // Runs last and receives the map after every other step has filled it.
    Azeroth.get().getInitParams().getApiRequesterParams().getApiParams().processCookieMap(extraParams);
  }
}
