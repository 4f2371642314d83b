package com.velbeno.retrofit;

import android.content.Context;

/**
 * The app, device and user values the network layer sends with requests, given once to
 * RetrofitManager.init.
 */
public interface RetrofitInitConfig {

  Context getContext();

  String getUserToken();

  String getUserApiServiceToken();

  String getUserH5ServiceToken();

  String getUserTokenClientSalt();

  String getUserID();

  boolean isLogined();

  String getCountryIso();

  String getApp();

  String getKpn();

  String getChannel();

  String getOriginChannel();

  String getAppGlobalId();

  String getUserAgent();

  String getManufacturer();

  String getDeviceID();

  String getRelease();

  String getVersion();

  String getAppVersion();

  String getLongitude();

  String getLatitude();

  String getAcceptLanguage();

  String getClientKey();

  String getPatchVersion();

  /** The api status code with which the server asks the client to slow down. */
  default int getApiStatusScServerThrottling() {
    return 0;
  }

  default int getServerThrottlingV2ErrorCode() {
    return 0;
  }

  RetrofitParams createRetrofitConfigParams();

  RetrofitConfig.Signature createRetrofitConfigSignature();
}
