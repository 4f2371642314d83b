/*
 * Keeps a process-wide registry of share APIs keyed by platform number and routes share requests
 * to them. init must run first: it stores the config that image download reads and registers the
 * built-in platform APIs. share wraps the caller's callback so each outcome is forwarded first and
 * then logged. isAppInstalled and shareEnable compute their answer on the calling thread and log
 * it later through Async.execute.
 */
package com.kwai.middleware.sharekit;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.interfaces.ShareKitInitConfig;
import com.kwai.middleware.sharekit.model.ShareRequest;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ShareKitManager {

  public static final String SDK_NAME = "sharekit";
  public static final String TAG = "ShareKitManager";

  /**
   * A ConcurrentHashMap, so registration and lookup may happen from different threads; it rejects
   * null APIs even outside debug mode.
   */
  public Map<Integer, IShareApi> mShareAPIMap;
  public ShareKitInitConfig mInitConfig;

  public static final class Holder {
    public static final ShareKitManager sInstance = new ShareKitManager();
  }

  public static ShareKitManager get() {
    return Holder.sInstance;
  }

  private ShareKitManager() {
    mShareAPIMap = new ConcurrentHashMap<>();
  }

  public boolean containsShareApi(int platform) {
    return mShareAPIMap.containsKey(platform);
  }

  public ShareKitInitConfig getConfig() {
    return mInitConfig;
  }

  public IShareApi getShareApi(int platform) {
    return mShareAPIMap.get(platform);
  }

  /**
   * The config is stored before registration, so anything that reads getConfig during registration
   * already sees it.
   */
  public void init(ShareKitInitConfig config) {
    mInitConfig = config;
    InvokerRegister.registerShareApi();
    Azeroth.get().getUpgradeChecker().register(SDK_NAME, "1.0.0");
  }

  /**
   * A platform with no registered API counts as not installed.
   */
  public boolean isAppInstalled(final int platform) {
    IShareApi shareApi = getShareApi(platform);
    final boolean installed = shareApi != null && shareApi.isAppInstalled();

    Async.execute(() -> {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("installed", Boolean.valueOf(installed));
      jsonObject.addProperty("platform", Integer.valueOf(platform));
      ShareKitLogger.get().addCustomStatEvent("share_app_installed", jsonObject.toString());
    });

    return installed;
  }

  /**
   * Returns the API previously registered for the platform, or null; a later put replaces an
   * earlier one.
   */
  public IShareApi putShareApi(int platform, IShareApi shareApi) {
    if (Azeroth.get().isDebugMode()) {
      Utils.checkNotNull(shareApi);
    }

    return mShareAPIMap.put(platform, shareApi);
  }

  public IShareApi removeShareApi(int platform) {
    return mShareAPIMap.remove(platform);
  }

  public boolean share(FragmentActivity activity,
                       int platform,
                       final ShareRequest request,
                       final ShareCallback callback) {
    if (Azeroth.get().isDebugMode()) {
      Utils.checkNotNull(request);
    }

    // Each wrapper method calls the caller's callback, if any, before queuing the matching share_*
    // stat event with the request serialized by Gson.
    ShareCallback wrappedCallback = new ShareCallback() {
      @Override
      public void onCanceled() {
        if (callback != null) {
          callback.onCanceled();
        }

        Async.execute(() -> ShareKitLogger.get().addCustomStatEvent(
            "share_canceled",
            "request", CommonUtils.GSON.toJson(request)));
      }

      @Override
      public void onFailed(Throwable throwable) {
        if (callback != null) {
          callback.onFailed(throwable);
        }

        Async.execute(() -> ShareKitLogger.get().addCustomStatEvent(
            "share_failed",
            "request", CommonUtils.GSON.toJson(request),
            "throwable", Log.getStackTraceString(throwable)));
      }

      @Override
      public void onStart() {
        if (callback != null) {
          callback.onStart();
        }

        Async.execute(() -> ShareKitLogger.get().addCustomStatEvent(
            "share_start",
            "request", CommonUtils.GSON.toJson(request)));
      }

      @Override
      public void onSuccess() {
        if (callback != null) {
          callback.onSuccess();
        }

        Async.execute(() -> ShareKitLogger.get().addCustomStatEvent(
            "share_success",
            "request", CommonUtils.GSON.toJson(request)));
      }
    };
    // onStart fires before the API lookup, so a rejected request still reports start followed by
    // failure.
    wrappedCallback.onStart();

    IShareApi shareApi = getShareApi(platform);
    // This shareEnable call also logs a share_enable event, so a share attempt records both
    // events.
    if (shareApi == null || !shareEnable(platform, request)) {
      wrappedCallback.onFailed(new ShareException("IShareApi not found or cannot share. platform: " + platform));
      return false;
    }

    // Exceptions thrown synchronously by the platform API become onFailed calls instead of
    // propagating.
    try {
      shareApi.share(activity, request, wrappedCallback);
    } catch (Throwable throwable) {
      wrappedCallback.onFailed(throwable);
    }
    // True only means the request was handed to the platform API; the actual outcome arrives
    // through the callback, even after a caught exception.
    return true;
  }

  public boolean shareEnable(int platform, ShareRequest shareRequest) {
    if (Azeroth.get().isDebugMode()) {
      Utils.checkNotNull(shareRequest);
    }
    return shareEnable(platform, shareRequest.shareType(),
        shareRequest.throughSystemShare(), shareRequest.onlyClientShare());
  }

  public boolean shareEnable(int platform, int shareType) {
    return shareEnable(platform, shareType, false, false);
  }

  /**
   * Enabled only when an API is registered and it accepts this share type and these system-share
   * and client-only flags; the full query is logged asynchronously.
   */
  public boolean shareEnable(final int platform,
                             final int shareType,
                             final boolean throughSystemShare,
                             final boolean onlyClientShare) {
    IShareApi shareApi = getShareApi(platform);
    final boolean enable = shareApi != null && shareApi.shareEnable(shareType, throughSystemShare, onlyClientShare);

    Async.execute(() -> {
      JsonObject jsonObject = new JsonObject();
      jsonObject.addProperty("enable", Boolean.valueOf(enable));
      jsonObject.addProperty("platform", Integer.valueOf(platform));
      jsonObject.addProperty("shareType", Integer.valueOf(shareType));
      jsonObject.addProperty("throughSystemShare", Boolean.valueOf(throughSystemShare));
      jsonObject.addProperty("onlyClientShare", Boolean.valueOf(onlyClientShare));
      ShareKitLogger.get().addCustomStatEvent("share_enable", jsonObject.toString());
    });

    return enable;
  }

}
