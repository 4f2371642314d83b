package com.velbeno.gifshow.retrofit.degrade;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

import okhttp3.Request;

/**
 * The request degrade service: the degrade config the server hands out (per-path fallback URLs
 * served from CDNs, action configs) and the listeners told when the action configs change.
 */
public interface DegradeManager {

  void addActionConfigChangedListener(ActionConfigChangedListener listener);

  void removeActionConfigChangedListener(ActionConfigChangedListener listener);

  /** The action config stored under type, converted to customType; null when there is none. */
  <T> T getActionConfig(String type, Type customType);

  /** The CDN the degraded requests go to now. */
  String getCdnUrl();

  @NonNull
  DegradeConfig getOtherConfig();

  /** Fills the placeholder key of the fallback URL templates with the converter's value. */
  DegradeManager registerConverter(String key, PlaceHolderConverter converter);

  interface ActionConfigChangedListener {
    void onConfigChanged();
  }

  interface PlaceHolderConverter {
    String convert(DegradeConfig.UrlDegrade degrade, Request request, String placeHolderName);
  }
}
