/*
 * Fills the common request parameters for comment calls. Cookies always carry the device id, app
 * version and a fixed Android factory value, and add the session token and user id only when
 * logged in. URL and body params get the product name after the base class's entries. Login and
 * device data come from RetrofitManager's init config, while sid and product name come from
 * CommentRetrofitManager's.
 */
package com.kwai.middleware.impretrofit;

import com.velbeno.retrofit.RetrofitManager;
import com.velbeno.retrofit.RetrofitParams;

import java.util.Map;

public class CommentParams extends RetrofitParams {
  /**
   * SID_ST KEY
   */
  public static final String ST_SUFFIX = "%s_st";
  /**
   * useID key
   */
  public static final String USER_ID = "userId";
  /**
   * 用于cookie
   */
  public static final String DEVICE_ID = "did";
  /**
   * 用于Cookie
   */
  public static final String APP_VER = "appver";

  /**
   * 用于Body和Url，追加产品名
   */
  public static final String KWAI_PRODUCT_NAME = "kpn";

  /**
   * 用于Cookie，追加KwaiProductFactory
   */
  public static final String KWAI_PRODUCT_FACTORY = "kpf";

  public static final String KPF_ANDROID = "ANDROID_PHONE";

  /**
   * 在cookie中添加必要参数
   *
   * @param cookieMap cookie map
   */
  @Override
  public void processCookieMap(Map<String, String> cookieMap) {
    if (isLogin()) {
      // The cookie key embeds the sid: sid "abc" gives key "abc_st", which holds the service
      // token.
      cookieMap.put(String.format(ST_SUFFIX, getSid()), getServiceToken());
      cookieMap.put(USER_ID, getUserId());
    }
    cookieMap.put(DEVICE_ID, getDid());
    cookieMap.put(APP_VER, getAppVer());
    cookieMap.put(KWAI_PRODUCT_FACTORY, KPF_ANDROID);
  }

  /**
   * 在url中添加必要参数
   *
   * @param urlParams url参数map
   */
  @Override
  public void processUrlParams(Map<String, String> urlParams) {
    super.processUrlParams(urlParams);
    // The value is put after super, so it replaces any kpn the base class added; the body params
    // below work the same way.
    urlParams.put(KWAI_PRODUCT_NAME, getKwaiProductName());
  }

  @Override
  public void processBodyParams(Map<String, String> bodyParamsMap) {
    super.processBodyParams(bodyParamsMap);
    bodyParamsMap.put(KWAI_PRODUCT_NAME, getKwaiProductName());
  }

  public static boolean isLogin() {
    return RetrofitManager.getInstance().getInitConfig().isLogined();
  }

  public static String getUserId() {
    return RetrofitManager.getInstance().getInitConfig().getUserID();
  }

  public static String getServiceToken() {
    return RetrofitManager.getInstance().getInitConfig().getUserToken();
  }

  /**
   * Reads CommentRetrofitManager's config, which stays null until CommentRetrofitManager.init
   * runs; getKwaiProductName depends on it too.
   */
  public static String getSid() {
    return CommentRetrofitManager.getInitConfig().getSid();
  }

  public static String getAppVer() {
    return RetrofitManager.getInstance().getInitConfig().getAppVersion();
  }

  public static String getDid() {
    return RetrofitManager.getInstance().getInitConfig().getDeviceID();
  }

  public static String getKwaiProductName() {
    return CommentRetrofitManager.getInitConfig().getProductName();
  }
}
