/*
 * Supplies the request settings that RetrofitManager reads for the perf SDK's network calls.
 * Device ID, channel and context come from DefaultInitilizer.perfConfig. Throttling codes, login
 * state, kpn and request params are delegated to ServerThrottling, which receives this object. The
 * remaining getters return fixed literals, mostly empty strings.
 */
package app.perf.monitor.retrofit;

import android.content.Context;

import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.RetrofitInitConfig;
import com.velbeno.retrofit.RetrofitParams;

import lib.network.retrofit.ServerThrottling;

import kuaishou.perf.sdk.DefaultInitilizer;

public final class RetrofitConfigImpl implements RetrofitInitConfig {

  @Override
  public String getRelease() {
    return "";
  }
  @Override
  public String getPatchVersion() {
    return "";
  }
  @Override
  public String getAppGlobalId() {
    return "";
  }

  @Override
  public int getServerThrottlingV2ErrorCode() {
  	// ServerThrottling receives this config so it can read the other values from it.
  	return ServerThrottling.getServerThrottlingV2ErrorCode(this);
  }

  @Override
  public String getCountryIso() {
    return "";
  }

  @Override
  public String getLatitude() {
    return "";
  }

  @Override
  public String getLongitude() {
    return "";
  }




  @Override
  public String getChannel() {
    // Reads DefaultInitilizer.perfConfig at call time, so that config must be set before a request
    // asks for the channel.
    return DefaultInitilizer.perfConfig.getChannel();
  }

  @Override
  public String getApp() {
    // The app identifier is sent as the literal "0".
    return "0";
  }

  @Override
  public String getAppVersion() {
    return "";
  }

  @Override
  public String getVersion() {
    return "";
  }

  @Override
  public String getOriginChannel() {
    return "";
  }

  @Override
  public String getAcceptLanguage() {
    return "";
  }


  @Override
  public Context getContext() {
    // Context comes from the same perfConfig, read from its context field.
    return DefaultInitilizer.perfConfig.context;
  }


  @Override
  public String getClientKey() {
  	// The client key is a fixed literal, not read from perfConfig.
  	return "YOUR_CLIENT_KEY";
  }


  @Override
  public String getManufacturer() {
    return "";
  }

  @Override
  public String getKpn() {
  	return ServerThrottling.getKpn(this);
  }

  @Override
  public int getApiStatusScServerThrottling() {
    return ServerThrottling.getApiStatusScServerThrottling(this);
  }

  @Override
  public RetrofitParams createRetrofitConfigParams() {
  	return ServerThrottling.createRetrofitConfigParams(this);
  }

  /**
   * @return null 什么也不做.
   */
  @Override
  public RetrofitConfig.Signature createRetrofitConfigSignature() {
    return null;
  }

  @Override
  public boolean isLogined() {
    return ServerThrottling.isLogined(this);
  }

  @Override
  public String getUserToken() {
    return "";
  }

  @Override
  public String getUserTokenClientSalt() {
    return "";
  }

  @Override
  public String getUserID() {
    return "";
  }

  @Override
  public String getUserAgent() {
    // The same user agent string is used for every request.
    return "app-android";
  }

  @Override
  public String getDeviceID() {
    // The device ID is also read from perfConfig at call time.
    return DefaultInitilizer.perfConfig.getDeviceId();
  }

  @Override
  public String getUserApiServiceToken() {
    return "";
  }

  @Override
  public String getUserH5ServiceToken() {
    return "";
  }
}
