/*
 * Sends push token registration and push reports to the server as POST requests through one lazily
 * built AzerothApiRequester. The constructor takes the PushApiConfig from KwaiPushManager's push
 * config, so that config must be set before the service is created. Every request takes its path
 * from that config, the sdkver map from createGetCommonParams and a form map built per call. Only
 * registerPushToken passes results back; the report calls hand over an EmptyCallback and return at
 * once.
 */
package com.velbeno.gifshow.push.network;

import android.text.TextUtils;
import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.azeroth.network.EmptyCallback;
import com.kwai.middleware.azeroth.network.EmptyResponse;
import com.kwai.middleware.azeroth.network.IApiRouter;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.Utils;
import com.velbeno.gifshow.push.KwaiPushManager;
import com.velbeno.gifshow.push.PushChannel;
import com.velbeno.gifshow.push.api.PushApiConfig;
import com.velbeno.gifshow.push.api.PushApiService;
import com.velbeno.gifshow.push.model.PushMessageData;
import com.velbeno.gifshow.push.model.PushRegisterResponse;

import java.util.HashMap;
import java.util.Map;

public class AzerothPushApiService implements PushApiService {

  public AzerothApiRequester mApiRequester;
  public PushApiConfig mApiConfig;

  public AzerothPushApiService() {
    mApiConfig = KwaiPushManager.getInstance().getPushConfig().getPushApiConfig();
    Utils.checkNotNull(mApiConfig, "You must init one PushApiConfig");
  }

  @Override
  public void registerPushToken(PushChannel channel, String registerId, Callback<PushRegisterResponse> callback) {
    // An empty token ends the call before any request is made, and the callback is not invoked, so
    // a caller waiting on it gets no answer.
    if (TextUtils.isEmpty(registerId)) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.w("push", "pushRegisterToken providerToken is empty");
      }
      return;
    }

    Map<String, String> postParams = new HashMap<>();
    postParams.put("provider", String.valueOf(channel.mType));
    postParams.put("provider_token", registerId);
    getApiRequester()
        .doPostRequest(mApiConfig.getRegisterUrlPath(), createGetCommonParams(), postParams,
            PushRegisterResponse.class, new EmptyCallback<PushRegisterResponse>() {
              @Override
              public void onFailure(Throwable throwable) {
                // The base EmptyCallback is notified first, then the caller's callback, which may
                // be null.
                super.onFailure(throwable);
                if (callback != null) {
                  callback.onFailure(throwable);
                }
              }

              @Override
              public void onSuccess(PushRegisterResponse data) {
                super.onSuccess(data);
                if (callback != null) {
                  callback.onSuccess(data);
                }
              }
            });
  }

  @Override public void reportBadge(String did, int curBadgeNum) {
    Utils.checkNotNullOrEmpty(did);

    Map<String, String> postParams = new HashMap<>();
    postParams.put("did", did);
    // The count goes out as decimal text, e.g. 5 becomes "5".
    postParams.put("badge_curr", String.valueOf(curBadgeNum));
    getApiRequester()
        .doPostRequest(mApiConfig.getReportBadgeUrlPath(), createGetCommonParams(), postParams,
            EmptyResponse.class, new EmptyCallback());
  }

  @Override public void reportPushClick(PushChannel channel, PushMessageData data) {
    // A click report needs the push_back value; without it nothing is sent, and the form carries
    // only that value.
    if (data == null || TextUtils.isEmpty(data.mPushInfo)) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.w("push", "reportPushClick data is null or data.mPushInfo is empty");
      }
      return;
    }

    Map<String, String> postParams = new HashMap<>();
    postParams.put("push_back", data.mPushInfo);
    getApiRequester()
        .doPostRequest(mApiConfig.getClickUrlPath(), createGetCommonParams(), postParams,
            EmptyResponse.class, new EmptyCallback());
  }

  @Override public void reportPushReceive(PushChannel channel, PushMessageData data, String reportId, boolean isOnline) {
    // Same guard as reportPushClick, and again the form holds only push_back.
    if (data == null || TextUtils.isEmpty(data.mPushInfo)) {
      if (KwaiPushManager.getInstance().isDebug()) {
        Log.w("push", "reportPushReceive data is null or data.mPushInfo is empty");
      }
      return;
    }

    Map<String, String> postParams = new HashMap<>();
    postParams.put("push_back", data.mPushInfo);
    getApiRequester()
        .doPostRequest(mApiConfig.getReceiveUrlPath(), createGetCommonParams(), postParams,
            EmptyResponse.class, new EmptyCallback());
  }

  @Override public void reportStatus(String did, boolean isEnabledNotify, long lastTs) {
    Utils.checkNotNullOrEmpty(did);

    Map<String, String> postParams = new HashMap<>();
    postParams.put("did", did);
    // The flag and timestamp go out as text, e.g. true and 42 become "true" and "42".
    postParams.put("enable_notify", String.valueOf(isEnabledNotify));
    postParams.put("last_ts", String.valueOf(lastTs));
    // When the config removes the badge on foreground, the same status request also resets the
    // server badge count to 0.
    if (KwaiPushManager.getInstance().getPushConfig().removeBadgeOnForeground()) {
      postParams.put("badge_curr", "0");
    }

    getApiRequester()
        .doPostRequest(mApiConfig.getReportStatusUrlPath(), createGetCommonParams(), postParams,
            EmptyResponse.class, new EmptyCallback());
  }

  @Override public void unRegisterPush() {
    PushApiService.super.unRegisterPush();
  }

  /**
   * Passed as the common parameter map of every request, carrying the SDK version string.
   */
  private Map<String, String> createGetCommonParams() {
    Map<String, String> commonParams = new HashMap<>();
    commonParams.put("sdkver", "2.3.6");
    return commonParams;
  }

  private AzerothApiRequester getApiRequester() {
    // Built on first use and reused afterwards, so the config's router and params are read only
    // once per service.
    if (mApiRequester == null) {
      IApiRouter apiRouter = mApiConfig.getApiRouter();
      Utils.checkNotNullOrEmpty(apiRouter, "ApiRouter cannot be null");
      // URL path verification is skipped and main-thread observation is turned off, so the
      // register callback should not be assumed to run on the main thread.
      mApiRequester = Azeroth.get().newApiRequesterBuilder("push")
          .ignoreUrlPathVerify()
          .setObserveOnMainThread(false)
          .setAzerothApiParams(mApiConfig.getApiParams())
          .setApiRouter(apiRouter)
          .build();
    }

    return mApiRequester;
  }
}
