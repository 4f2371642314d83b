/*
 * Answers three questions for web content: whether a URL may use the JS bridge, whether a bridge
 * method may be called, and whether cookies may be sent to a URL, using allow-lists from
 * SecurityHelper. isBridgeHost has to run before checkFunction: it stores the matched top host in
 * mLegalDomainUrl, or INVALID_URL_PASSED after a failed check, and checkFunction reads that value
 * to find the allowed method patterns.
 */
package com.kwai.yoda.hybrid;

import android.os.Build;

import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.helper.SecurityHelper;
import com.kwai.yoda.util.NetUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HybridSecurityPolicyChecker implements SecurityPolicyChecker {
  public static final String TAG = "HybridSecurityPolicyChecker";
  public static final String INVALID_URL_PASSED = "INVALID_URL_PASSED";
  public String mLegalDomainUrl;

  @Override
  public boolean checkFunction(String methodLocation, String methodName) {

    Map<String, List<String>> bridgePassedUrlMap = SecurityHelper.get().getJsBridgeApiMap();
    // No stored host, a rejected last URL, or a host missing from the map means every method is
    // denied.
    if (TextUtils.isEmpty(mLegalDomainUrl) || INVALID_URL_PASSED.equals(mLegalDomainUrl)
        || bridgePassedUrlMap == null
        || !bridgePassedUrlMap.containsKey(mLegalDomainUrl)) {
      return false;
    }

    List<String> methodLocationList = bridgePassedUrlMap.get(mLegalDomainUrl);
    if (methodLocationList == null || methodLocationList.size() == 0) {
      return false;
    }

    String method = methodLocation + "." + methodName;
    boolean methodLocationLegal = false;

    // Each entry is a regular expression that must match the whole "location.name" string, so
    // "ui\\..*" allows "ui.toast"; patterns are compiled again on each call.
    for (String location : methodLocationList) {
      Pattern p = Pattern.compile(TextUtils.emptyIfNull(location));
      Matcher m = p.matcher(method);
      if (m.matches()) {
        methodLocationLegal = true;
        break;
      }
    }

    return methodLocationLegal;
  }

  @Override
  public boolean checkUrl(String url) {
    return isBridgeHost(url);
  }

  @Override
  public boolean checkCookie(String url) {
    String host = "";
    try {
      // If host parsing fails, the list check runs with an empty host.
      host = NetworkUtils.getHost(url);
    } catch (Exception e) {
      YodaLogUtil.e(TAG, e.getMessage());
    }
    return NetUtil.checkHostInList(SecurityHelper.get().getCookieHostList(), host).mInList;
  }

  public synchronized boolean isBridgeHost(String url) {
    // below API level 28 a rejected url stays rejected
    if (SystemUtil.aboveApiLevel(Build.VERSION_CODES.P)
        || !INVALID_URL_PASSED.equals(mLegalDomainUrl)) {
      // Cleared first, so a return on empty input does not leave the previous page's host allowed.
      mLegalDomainUrl = null;
      String host = null;
      if (TextUtils.isEmpty(url)) {
        return false;
      }

      try {
        host = NetworkUtils.getHost(url);
      } catch (Exception e) {
        YodaLogUtil.e(TAG, e.getMessage());
      }

      if (TextUtils.isEmpty(host)) {
        return false;
      }

      Map<String, List<String>> map = SecurityHelper.get().getJsBridgeApiMap();

      if (map != null && !map.isEmpty()) {
        NetUtil.HostCheckResult result = NetUtil.checkHostInList(map.keySet(), host);
        if (result.mInList) {
          // The matched top host is stored rather than the URL's host, since the allow-list map is
          // keyed by that top host.
          mLegalDomainUrl = result.mTopHost;
          return true;
        }
      }
      mLegalDomainUrl = INVALID_URL_PASSED;
      return false;
    }
    return false;
  }
}
