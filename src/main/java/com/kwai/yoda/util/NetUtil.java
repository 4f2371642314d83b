package com.kwai.yoda.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

public final class NetUtil {
  private NetUtil() {
  }

  /** "WIFI", "MOBILE", "NONE" or the platform's type name of the active network. */
  public static String getNetType(Context context) {
    if (context == null) {
      return "NONE";
    }
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return "NONE";
    }
    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
      return "WIFI";
    }
    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
      return "MOBILE";
    }
    return info.getTypeName() == null ? "UNKNOWN" : info.getTypeName().toUpperCase(java.util.Locale.US);
  }

  /**
   * Whether the host (or the host of a url) is one of the list's hosts or a subdomain of one;
   * mTopHost is the list entry that matched.
   */
  public static HostCheckResult checkHostInList(Collection<String> hosts, String hostOrUrl) {
    HostCheckResult result = new HostCheckResult();
    if (hosts == null || TextUtils.isEmpty(hostOrUrl)) {
      return result;
    }
    String host = hostOrUrl;
    if (hostOrUrl.contains("://")) {
      host = Uri.parse(hostOrUrl).getHost();
    }
    if (TextUtils.isEmpty(host)) {
      return result;
    }
    for (String entry : hosts) {
      if (TextUtils.isEmpty(entry)) {
        continue;
      }
      String top = entry.startsWith(".") ? entry.substring(1) : entry;
      if (host.equals(top) || host.endsWith("." + top)) {
        result.mInList = true;
        result.mTopHost = top;
        return result;
      }
    }
    return result;
  }

  public static class HostCheckResult {
    public boolean mInList;
    public String mTopHost;
  }
}
