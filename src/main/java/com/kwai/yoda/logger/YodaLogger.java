/*
 * Builds and reports statistics about a hybrid WebView: page loads, JS bridge invokes and emits,
 * prefetch and pre-cache funnel states, hybrid package loads and offline package records. Most
 * reports are logged twice. First a flat params object goes out under its own event name. Then a
 * "radar_log" event goes out, holding RadarData entries that each carry a key, a value and a
 * dimension. resolveRadar assembles radar events by filling in the project id, the current page's
 * URL package and the previous history entry's URL package. Reading the history needs the main
 * thread, so the V2 bridge reports are posted through Utils.runOnUiThread. Every report ends in
 * performLogEvent or performModelLogEvent, which turn the data into JSON on an Async task and pass
 * it to the Azeroth logger.
 */
package com.kwai.yoda.logger;

import android.net.Uri;
import com.kwai.yoda.offline.log.OfflinePackageLoadRecord;
import android.os.SystemClock;
import android.util.Log;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;

import androidx.annotation.NonNull;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.async.Async;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.azeroth.utils.Utils;
import com.kwai.yoda.BridgeInitConfig;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.LaunchModelInternal;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.UrlUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class YodaLogger {
  public static final String TAG = "YodaLogger";

  public static final String DEFAULT_PROJECT_ID = "yoda_kpn_%s";

  /**
   * Formats the product name into the pattern; for a product named "foo" the id is "yoda_kpn_foo".
   */
  public static String getDefaultProjectId() {
    return String.format(DEFAULT_PROJECT_ID, Azeroth.get().getCommonParams().getProductName());
  }

  @NonNull
  public static String buildFirstMatchedHyId(YodaBaseWebView webView) {
    // The set is a HashSet, so when several hyIds match, which one comes first is not defined;
    // with none it returns the empty string.
    Set<String> hyIds = buildMatchedHyIds(webView);
    if (!hyIds.isEmpty()) {
      return hyIds.iterator().next();
    }
    return "";
  }

  @NonNull
  public static Set<String> buildMatchedHyIds(YodaBaseWebView webView) {
    // A null map yields an empty set, and null entries or empty hyIds are skipped; duplicate hyIds
    // across resources collapse into one.
    Map<String, WebViewLoadParams.ResourceFileInfo> map = webView.getMatchedResourceFileInfoMap();
    Set<String> set = new HashSet<>();
    if (map != null) {
      for (WebViewLoadParams.ResourceFileInfo resourceFileInfo : map.values()) {
        if (resourceFileInfo != null && !TextUtils.isEmpty(resourceFileInfo.mHyId)) {
          set.add(resourceFileInfo.mHyId);
        }
      }
    }
    return set;
  }

  public static RadarEvent.UrlPackage buildFromUrl(String url) {
    // An empty URL yields null, so callers end up with a null url package, not an empty one.
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    RadarEvent.UrlPackage urlPackage = new RadarEvent.UrlPackage();
    urlPackage.pageType = 2;
    urlPackage.identity = Azeroth.get().getCommonParams().getDeviceId();
    try {
      Uri uri = Uri.parse(url);
      if (uri.isHierarchical()) {
        urlPackage.page = TextUtils.emptyIfNull(url);
        Map<String, Object> map = new HashMap<>();
        // getQueryParameter returns only the first value of a repeated key, and keys whose value
        // is null are left out of the JSON params.
        Set<String> paramsKeys = uri.getQueryParameterNames();
        for (String key : paramsKeys) {
          String value = uri.getQueryParameter(key);
          if (value != null) {
            map.put(key, value);
          }
        }
        urlPackage.params = GsonUtil.toJson(map);
      } else {
        // A non-hierarchical URI such as "mailto:x" returns the package with only pageType and
        // identity set: no page and no params.
        return urlPackage;
      }
    } catch (Exception e) {
      // If parsing fails, the raw URL is still recorded as the page, but params stay unset.
      YodaLogUtil.e(TAG, e);
      urlPackage.page = TextUtils.emptyIfNull(url);
    }
    return urlPackage;
  }

  public static void buildUrlPackage(RadarEvent event, YodaBaseWebView webView) {
    event.urlPackage = buildFromUrl(webView.getCurrentUrl());
  }

  public static void buildReferPackage(RadarEvent event, YodaBaseWebView webView) {
    // WebView history may only be read on the main thread; elsewhere the event keeps whatever
    // refer package it had.
    if (!Utils.isOnMainThread()) {
      YodaLogUtil.w(TAG, "buildRadarCommon on Non-Main Thread cannot get history.");
      return;
    }

    try {
      WebBackForwardList history = webView.copyBackForwardList();
      // This is the current entry's index, not the list size, so the referrer is the entry just
      // before it; at index 0 there is no referrer and nothing is set.
      int size = history.getCurrentIndex();
      if (size > 0) {
        WebHistoryItem item = history.getItemAtIndex(size - 1);
        event.referUrlPackage = buildFromUrl(item.getUrl());
      }
    } catch (Exception e) {
      YodaLogUtil.w(TAG, Log.getStackTraceString(e));
    }
  }

  public static Map<String, Long> buildTimeData(YodaBaseWebView webView, boolean needPrefix) {

    Map<String, Long> loadTimeDataRecordMap = webView.getTimeDataRecordMap();

    // The base time is the constructor mark when present, otherwise "created". For example, with
    // constructor 1000, created 1005 and pageStart 1200, the output is created=5 and
    // pageStart=200.
    Long createdTimestamp = loadTimeDataRecordMap.get("beforeViewConstructorBeCalled") != null ?
            loadTimeDataRecordMap.get("beforeViewConstructorBeCalled") : loadTimeDataRecordMap.get("created");
    // An empty record map, or a missing or non-positive base time, gives an immutable empty map.
    if (loadTimeDataRecordMap.size() == 0
        || createdTimestamp == null || createdTimestamp <= 0) {
      return Collections.emptyMap();
    }

    List<Map.Entry<String, Long>> list = new ArrayList<>(loadTimeDataRecordMap.entrySet());
    // Sorting by raw timestamp and copying into a LinkedHashMap keeps the reported stages in time
    // order.
    Collections.sort(list, (lhs, rhs) -> (int) (lhs.getValue() - rhs.getValue()));
    Map<String, Long> visibleRecordMap = new LinkedHashMap<>();

    for (Map.Entry<String, Long> entry : list) {
      if ("beforeViewConstructorBeCalled".equals(entry.getKey())) {
        // The constructor mark only serves as the base and is never reported itself.
        continue;
      }

      // The radar V2 report asks for the "webview_" prefix; the flat V1 report uses the bare stage
      // names.
      String key = needPrefix ? ("webview_" + entry.getKey()) : entry.getKey();
      visibleRecordMap.put(key, entry.getValue() - createdTimestamp);
    }

    YodaLogUtil.d(TAG, "time_data: " + GsonUtil.toJson(visibleRecordMap));
    return visibleRecordMap;
  }

  public static void reportWebViewLoadEvent(YodaBaseWebView webView, ResultType resultType,
                                            int status, String errorMessage) {
    // Only this V1 report guards against a null WebView; reportWebViewLoadEventV2 dereferences it
    // straight away.
    if (webView == null) {
      return;
    }

    WebViewLoadParams params = new WebViewLoadParams();
    params.mVersion = "1.4.8-beta2";
    params.mResultType = resultType;
    params.mStatus = status;

    if (!TextUtils.isEmpty(errorMessage)) {
      params.mErrorMessage = errorMessage;
    }

    // The first-load, reused, cached and enabled flags are read from the load event logger before
    // updateLoadState is called on it at the end.
    params.mFirstLoad = webView.getLoadEventLogger().isFirstLoad();
    params.mBizId = webView.getLaunchModel().getBizId();
    params.mUrl = TextUtils.emptyIfNull(webView.getCurrentUrl());
    params.mTimeDataList = buildTimeData(webView, false);
    params.mMatchedHyIdList = new ArrayList<>(buildMatchedHyIds(webView));
    // The memory-cache flag is always reported as false here, whatever the WebView did.
    params.mMatchedMemoryCache = false;
    params.mWebViewType = "WebView";
    params.mStartTimestamp = webView.getPageStartTime();
    params.mReused = webView.getLoadEventLogger().mReused;
    params.mCached = webView.getLoadEventLogger().mCached;
    params.mEnabled = webView.getLoadEventLogger().mEnabled;
    performLogEvent("yoda", "yoda_webview_load_event", params);
    // The logger's state is updated only after the params have been built and handed to
    // performLogEvent.
    webView.getLoadEventLogger().updateLoadState(resultType, status, errorMessage);
  }

  public static void performPrefetchLoadEvent(String url, String content, String hyId, int version, int state) {
    PrefetchEventParams params = new PrefetchEventParams();
    params.mUrl = url;
    params.mContent = content;
    params.mHyId = hyId;
    params.mVersion = version;
    params.mState = state;
    performLogEvent("yoda", "yoda_prefetch_load_event", params);
  }

  public static void reportPreCacheFunnelState(PreCacheStateFunnelParams params) {
    performLogEvent("yoda", "yoda_prefetch_funnel_event", params);
  }


  public static void reportBridgeInvokeEvent(YodaBaseWebView webView, long startTimestamp,
                                             String type, String method, String params, int resultType, String errorMsg) {
    InvokeEventParams invokeEventParams = new InvokeEventParams();
    invokeEventParams.mVersion = "1.4.8-beta2";
    invokeEventParams.mResultType = resultType;
    // The duration uses elapsedRealtime, so startTimestamp must come from
    // SystemClock.elapsedRealtime as well, not from wall-clock time.
    invokeEventParams.mDuration = SystemClock.elapsedRealtime() - startTimestamp;

    if (!TextUtils.isEmpty(errorMsg)) {
      invokeEventParams.mErrorMsg = errorMsg;
    }

    if (webView != null) {
      if (webView.getLaunchModel() != null) {
        invokeEventParams.mBizId = TextUtils.emptyIfNull(webView.getLaunchModel().getBizId());
      }
      // Only the domain-truncated form of the URL is logged, and it falls back to an empty string.
      invokeEventParams.mUrl = TextUtils.emptyIfNull(UrlUtil.truncateDomain(webView.getCurrentUrl()));
    }

    if (!TextUtils.isEmpty(type)) {
      invokeEventParams.mNameSpace = type;
    }

    if (!TextUtils.isEmpty(method)) {
      invokeEventParams.mCommand = method;
    }

    performLogEvent("yoda", "yoda_js_bridge_invoke_event", invokeEventParams);

    // The V2 report reaches resolveRadar and buildReferPackage, which read WebView history and
    // return early off the main thread, so it is posted to the UI thread.
    Utils.runOnUiThread(() ->
      reportBridgeInvokeEventV2(webView, startTimestamp, type, method, params, resultType, errorMsg)
    );

  }

  public static void reportBridgeInvokeEventV2(YodaBaseWebView webView, long startTimestamp,
                                               String type, String method, String params, int resultType, String errorMsg) {

    InvokeEventValue invokeEventValue = new InvokeEventValue();
    // This total is measured when this method runs, so when the call was posted it can exceed the
    // V1 duration by the posting delay.
    invokeEventValue.total = SystemClock.elapsedRealtime() - startTimestamp;

    InvokeEventDimension dimension = new InvokeEventDimension();

    dimension.namespace = type;
    dimension.api = method;
    dimension.resultType = String.valueOf(resultType);
    dimension.errorMsg = errorMsg;

    if (webView != null) {
      if (webView.getLaunchModel() != null) {
        dimension.bizId = webView.getLaunchModel().getBizId();
      }
      // Unlike V1, the radar dimension carries the first matched hyId and leaves out the page URL.
      dimension.hyId = buildFirstMatchedHyId(webView);
    }

    dimension.yodaVersion = "1.4.8-beta2";

    performRadarEvent(webView, "bridge", invokeEventValue, dimension);
  }

  public static void reportBridgeEmitEvent(YodaBaseWebView webView, String type, int resultType,
                                           String params, String errorMsg) {
    EmitEventParams emitEventParams = new EmitEventParams();
    emitEventParams.mVersion = "1.4.8-beta2";
    emitEventParams.mResultType = resultType;
    emitEventParams.mType = TextUtils.emptyIfNull(type);
    emitEventParams.mParams = TextUtils.emptyIfNull(params);

    if (!TextUtils.isEmpty(errorMsg)) {
      emitEventParams.mErrorMsg = errorMsg;
    }

    if (webView != null) {
      if (webView.getLaunchModel() != null) {
        emitEventParams.mBizId = TextUtils.emptyIfNull(webView.getLaunchModel().getBizId());
      }
      emitEventParams.mUrl = TextUtils.emptyIfNull(UrlUtil.truncateDomain(webView.getCurrentUrl()));
    }

    performLogEvent("yoda", "yoda_js_bridge_emit_event", emitEventParams);

    // Posted to the UI thread for the same history-reading reason as the bridge invoke report.
    Utils.runOnUiThread(() -> reportBridgeEmitEventV2(webView, type, resultType, params, errorMsg));
  }

  public static void reportBridgeEmitEventV2(YodaBaseWebView webView, String type, int resultType,
                                             String params, String errorMsg) {
    // Emit events carry no start time, so the value object stays empty and only the dimension
    // holds information.
    InvokeEventValue invokeEventValue = new InvokeEventValue();

    InvokeEventDimension dimension = new InvokeEventDimension();

    dimension.event = type;
    dimension.resultType = String.valueOf(resultType);
    dimension.errorMsg = errorMsg;

    if (webView != null) {
      if (webView.getLaunchModel() != null) {
        dimension.bizId = webView.getLaunchModel().getBizId();
      }
      dimension.hyId = buildFirstMatchedHyId(webView);
    }

    dimension.yodaVersion = "1.4.8-beta2";

    performRadarEvent(webView, "bridge", invokeEventValue, dimension);
  }

  public static void reportHybridLoadEvent(List<HybridLoadParams.HybridRecord> list) {

    long totalSize = 0;
    // Null records are skipped when summing; record sizes of 100 and 250 give a total of 350. A
    // null list would throw.
    for (HybridLoadParams.HybridRecord record: list) {
      if (record != null) {
        totalSize += record.mSize;
      }
    }

    HybridLoadParams params = new HybridLoadParams();
    params.mList = list;
    params.mVersion = "1.4.8-beta2";
    params.mTotalSize = totalSize;
    performLogEvent("yoda", "yoda_hybrid_load_event", params);

    reportHybridLoadEventV2(list);
  }

  public static void reportHybridLoadEventV2(List<HybridLoadParams.HybridRecord> list) {
    // This uses the no-WebView radar, so the event has the default project id and no URL packages.
    RadarEvent event = resolveRadar();
    // One RadarData with the key "hybrid" is added for each non-null record, and all of them go
    // out in a single radar_log event.
    for (HybridLoadParams.HybridRecord record: list) {
      if (record == null) {
        continue;
      }
      HybridLoadValue value = new HybridLoadValue();
      value.size = record.mSize;

      HybridLoadDimension dimension = new HybridLoadDimension();
      dimension.hyId = record.mHyId;
      dimension.hyVersion = String.valueOf(record.mHyVersion);
      dimension.yodaVersion = "1.4.8-beta2";
      dimension.errorMessage = record.mErrorMessage;
      dimension.resultType = record.mResultType;

      RadarData data = new RadarData();
      data.key = "hybrid";
      data.value = value;
      data.dimension = dimension;

      event.dataList.add(data);
    }
    performLogEvent("yoda", "radar_log", event);
  }

  /**
   * Fills in only the fields the caller left empty, writing directly into the event it was given.
   */
  public static void reportRadarEvent(YodaBaseWebView webView, RadarEvent event) {
    if (event == null) {
      return;
    }

    if (TextUtils.isEmpty(event.projectId)) {
      event.projectId = getDefaultProjectId(webView);
    }

    if (event.urlPackage == null) {
      buildUrlPackage(event, webView);
    }

    if (event.referUrlPackage == null) {
      // When the refer package is missing, logging is deferred to the UI thread so it runs after
      // the history lookup. Off the main thread it would otherwise return before the lookup.
      Utils.runOnUiThread(() -> {
        buildReferPackage(event, webView);
        performLogEvent("yoda", "radar_log", event);
      });
    } else {
      performLogEvent("yoda", "radar_log", event);
    }
  }


  /**
   * Each call logs its own event: a fresh radar event plus this one data entry, after any entries
   * copied from the client's stored event.
   */
  public static void performRadarEvent(YodaBaseWebView webView, String key, Object value, Object dimension) {
    RadarData data = new RadarData();
    data.key = key;
    data.value = value;
    data.dimension = dimension;

    RadarEvent event = resolveRadar(webView, key);
    event.dataList.add(data);

    performLogEvent("yoda", "radar_log", event);
  }

  public static void reportWebViewLoadEventV2(YodaBaseWebView webView, ResultType resultType,
                                              int status, String errorMessage) {

    // Assumes a non-null WebView and launch model; both are dereferenced without checks.
    WebViewLoadDimension dimension = new WebViewLoadDimension();
    dimension.mFirstLoad = webView.getLoadEventLogger().isFirstLoad();
    dimension.mStatus = status;
    dimension.mVersion = "1.4.8-beta2";
    dimension.mResultType = resultType;
    dimension.mBizId = webView.getLaunchModel().getBizId();
    dimension.mHyId = buildFirstMatchedHyId(webView);
    if (!TextUtils.isEmpty(errorMessage)) {
      dimension.mErrorMessage = errorMessage;
    }

    // The network score is included only when the bridge has a config.
    BridgeInitConfig config = YodaBridge.get().getConfig();
    if (config != null) {
      dimension.mNetworkScore = config.getNetworkScore();
    }

    Map<String, Long> timeData = buildTimeData(webView, true);
    // The prefixed time data is saved on the logger only for the first load.
    if (dimension.mFirstLoad) {
      webView.getLoadEventLogger().saveFirstLoadTimeData(timeData);
    }

    performRadarEvent(webView, "webview_load", timeData, dimension);
  }

  @NonNull
  public static RadarEvent resolveRadar(YodaBaseWebView webView, String key) {
    if (webView == null) {
      return resolveRadar();
    }

    RadarEvent event = null;
    // Only "webview_load" starts from the radar event stored on the WebView client; every other
    // key starts from an empty event.
    if ("webview_load".equalsIgnoreCase(key) && webView.getYodaWebViewClient() != null) {
      event = webView.getYodaWebViewClient().getRadarWebEvent();
    }

    if (event == null) {
      event = new RadarEvent();
    }

    // Fields are copied into a new event, and the data list into a new ArrayList, so adding data
    // later never grows the client's stored list.
    final RadarEvent result = new RadarEvent();

    if (TextUtils.isEmpty(event.projectId)) {
      result.projectId = getDefaultProjectId(webView);
    } else {
      result.projectId = event.projectId;
    }

    if (event.urlPackage == null) {
      buildUrlPackage(result, webView);
    } else {
      result.urlPackage = event.urlPackage;
    }

    if (event.referUrlPackage == null) {
      // Called on whatever thread the caller is on; off the main thread the refer package stays
      // null.
      buildReferPackage(result, webView);
    } else {
      result.referUrlPackage = event.referUrlPackage;
    }

    if (event.dataList == null) {
      result.dataList = new ArrayList<>();
    } else {
      result.dataList = new ArrayList<>(event.dataList);
    }

    return result;

  }

  @NonNull
  public static RadarEvent resolveRadar() {
    // Without a WebView only the default project id and an empty data list are set; there are no
    // URL packages.
    RadarEvent result = new RadarEvent();
    result.projectId = getDefaultProjectId();
    result.dataList = new ArrayList<>();
    return result;
  }

  /** An offline package's download, update, removal or clean-up, as its load record says. */
  public static void reportOfflinePackageLoadEvent(OfflinePackageLoadRecord record) {
    performModelLogEvent("yoda_offline_package_load_event", record);
  }

  /** As performLogEvent, for data logged by its gson form rather than as Serializable. */
  public static void performModelLogEvent(@NonNull String eventName, Object data) {
    // Serialization happens later on the Async task, so changes made to data after this call may
    // show in the logged JSON; null data logs nothing.
    Async.submit(() -> {
      if (data != null) {
        String json = GsonUtil.toJson(data);
        YodaLogUtil.d(TAG, TextUtils.emptyIfNull(json));
        Azeroth.get()
            .getLogger()
            .addCustomStatEvent("yoda", eventName,
                TextUtils.emptyIfNull(json));
      }
    });
  }

  public static void performLogEvent(String module, @NonNull String eventName, Serializable data) {
    // Same path as performModelLogEvent, except that the module is given by the caller; every
    // caller here passes "yoda".
    Async.submit(() -> {
      if (data != null) {
        String json = GsonUtil.toJson(data);
        YodaLogUtil.d(TAG, TextUtils.emptyIfNull(json));
        Azeroth.get()
            .getLogger()
            .addCustomStatEvent(module, eventName,
                TextUtils.emptyIfNull(json));
      }
    });
  }

  public static String getDefaultProjectIdForTest() {
    return getDefaultProjectId();
  }

  /**
   * The launch model's project id wins when it is non-empty; a null WebView, a null model or an
   * empty id falls back to the product-based default.
   */
  public static String getDefaultProjectId(YodaBaseWebView webView) {
    if (webView != null) {
      LaunchModelInternal model = webView.getLaunchModel();
      if (model != null) {
        String id = model.getProjectId();
        return !TextUtils.isEmpty(id) ? id : getDefaultProjectId();
      }
    }
    return getDefaultProjectId();
  }

  public static RadarEvent resolveRadarForTest(YodaBaseWebView webView) {
    // Exercises the "webview_load" path, which starts from the client's stored radar event.
    return resolveRadar(webView, "webview_load");
  }


}
