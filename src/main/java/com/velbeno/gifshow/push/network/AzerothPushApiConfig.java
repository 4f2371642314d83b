/*
 * PushApiConfig that wires push requests to the Azeroth network stack by returning fresh
 * BaseApiParams and AzerothApiRouter instances, which AzerothPushApiService reads once when it
 * builds its requester. The URL infix is the product name taken from Azeroth's init params, so
 * Azeroth must be initialized before that value is requested. Every endpoint path getter falls
 * through to the PushApiConfig defaults unchanged.
 */
package com.velbeno.gifshow.push.network;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.AzerothApiParams;
import com.kwai.middleware.azeroth.network.AzerothApiRouter;
import com.kwai.middleware.azeroth.network.BaseApiParams;
import com.kwai.middleware.azeroth.network.IApiRouter;
import com.velbeno.gifshow.push.api.PushApiConfig;

import androidx.annotation.NonNull;

public class AzerothPushApiConfig implements PushApiConfig {

  @NonNull
  @Override
  public AzerothApiParams getApiParams() {
    return new BaseApiParams();
  }

  @NonNull
  @Override
  public IApiRouter getApiRouter() {
    return new AzerothApiRouter();
  }

  @NonNull
  @Override
  public String getUrlPathInfix() {
    return Azeroth.get().getInitParams().getCommonParams().getProductName();
  }

  @Override public String getClickUrlPath() {
    return PushApiConfig.super.getClickUrlPath();
  }

  @Override public String getReceiveUrlPath() {
    return PushApiConfig.super.getReceiveUrlPath();
  }

  @Override public String getRegisterUrlPath() {
    return PushApiConfig.super.getRegisterUrlPath();
  }

  @Override public String getReportBadgeUrlPath() {
    return PushApiConfig.super.getReportBadgeUrlPath();
  }

  @Override public String getReportStatusUrlPath() {
    return PushApiConfig.super.getReportStatusUrlPath();
  }
}
