/*
 * Answers connectivity questions from the ConnectivityManager's active network, reads the Wi-Fi
 * connection's name and BSSID and the mobile operator's name from their system services, and
 * parses, resolves and URL-codes urls. Each type check goes through getActiveNetworkInfo, which
 * gives null for a missing service, no active network or a failed lookup, so those checks answer
 * false and the type name "unknown" rather than throwing.
 */
package com.velbeno.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * The device's connection, and hosts and addresses of urls.
 */
public class NetworkUtils {

  public static NetworkInfo getActiveNetworkInfo(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Any exception from the lookup becomes null, so callers need only a null check.
    try {
      return cm == null ? null : cm.getActiveNetworkInfo();
    } catch (Exception e) {
      return null;
    }
  }

  public static boolean isNetworkConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    return info != null && info.isConnected();
  }

  public static boolean isWifiConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    // A Wi-Fi network that is present but still connecting gives false, since isConnected is
    // tested first.
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static boolean isMobileNetworkConnected(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    return info != null && info.isConnected()
        && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }

  public static String getActiveNetworkTypeName(Context context) {
    NetworkInfo info = getActiveNetworkInfo(context);
    // Otherwise the platform's type name, such as "WIFI" or "MOBILE".
    return info == null ? "unknown" : info.getTypeName();
  }

  private static WifiInfo wifiInfo(Context context) {
    // The Wi-Fi service is fetched from the application context rather than the given context.
    WifiManager wm =
        (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    return wm == null ? null : wm.getConnectionInfo();
  }

  public static String getCurrentWifiName(Context context) {
    WifiInfo info = wifiInfo(context);
    // Empty when the service is absent; otherwise getSSID's value is passed on unchanged.
    return info == null ? "" : info.getSSID();
  }

  public static String getCurrentWifiBSSID(Context context) {
    WifiInfo info = wifiInfo(context);
    return info == null ? "" : info.getBSSID();
  }

  /** The name of the mobile operator. */
  public static String getIsp(Context context) {
    TelephonyManager tm =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    return tm == null ? "" : tm.getNetworkOperatorName();
  }

  /** The host of a url; throws for a url without one. */
  public static String getHost(String url) {
    String host = Uri.parse(url).getHost();
    // Uri.parse itself does not throw; a relative url such as "path/x" just has a null host, so
    // the failure is raised here.
    if (host == null) {
      throw new IllegalArgumentException("no host in " + url);
    }
    return host;
  }

  /** The address the host of the url resolves to, or null. */
  public static String getIp(String url) {
    try {
      // getByName may perform a DNS lookup and block; any failure, including the missing-host
      // exception from getHost, gives null.
      return InetAddress.getByName(getHost(url)).getHostAddress();
    } catch (Exception e) {
      return null;
    }
  }

  public static String encode(String value) {
    try {
      // URLEncoder uses form encoding, so a space becomes "+"; UTF-8 is a standard charset, so the
      // catch is not expected to run.
      return URLEncoder.encode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  public static String decode(String value) {
    // A "+" decodes to a space, and a malformed % escape throws IllegalArgumentException, which is
    // not caught here.
    try {
      return URLDecoder.decode(value, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }
}
