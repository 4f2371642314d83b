/*
 * Tracks prefetch events that arrive from page URLs, JS bridge messages and client code, and turns
 * them into preload requests. Each register method prefixes the event name with its source and
 * stores the event's placeholder callback in mEventMap. At most once per second it then starts
 * consumePrefetchEvent on a background task, which asks PrefetchInfoUtil for matching stored
 * prefetch items and passes them to WebviewOkhttpPreCache. Events that produced items are
 * remembered so they are not preloaded again. init must run first, because it supplies the Context
 * used for the stored usage records.
 */
package com.kwai.yoda.hybrid;

import android.content.Context;
import android.net.Uri;

import com.kwai.middleware.azeroth.async.Async;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.db.H5PreCacheStore;
import com.kwai.yoda.event.WebViewEventCommunication;
import com.kwai.yoda.event.YodaEventListener;
import com.kwai.yoda.logger.YodaLogger;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.model.PrefetchInfo;
import com.kwai.yoda.proxy.WebviewOkhttpPreCache;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Used as a process-wide singleton through getInstance; once init has added it as a
 * YodaEventListener, JS bridge events reach processEvent.
 */
public class PrefetchInfoManager implements YodaEventListener {

  /**
   * Stored in place of a null callback; consumePrefetchEvent compares against this exact instance
   * so that placeholders for such events are resolved only by the global callback.
   */
  public static final PrefetchEventCallback NONE_CALLBACK = new PrefetchEventCallback() {
    @Override
    public String parsePlaceHolder(String key) {
      return null;
    }
  };

  public static final String URL_EVENT_PREFIX = "YODA_URL__";
  public static final String JSBRIDGE_EVENT_PREFIX = "YODA_JSBRIDGE__";
  public static final String CLIENT_EVENT_PREFIX = "YODA_CLIENT__";

  /**
   * Evaluates to "YODA_CLIENT__MODEL_DATA_URL" and tags items from registerLocalPrfetchEvent,
   * which bypass mEventMap.
   */
  public static final String CLIENT_LOCAL_EVENT = CLIENT_EVENT_PREFIX + "MODEL_DATA_URL";

  /**
   * Formatted with a hybrid id, so an id "h" gives "key_prefetch_used_h_config";
   * PrefetchInfoUtil.isEventKeyShouldPrefetch reads the same key to skip events already used.
   */
  public static final String KEY_PREFETCH_CONFIG = "key_prefetch_used_%s_config";

  public static final String URL_EVENT_PARAM_KEY = "prefetchEvents";

  public static volatile PrefetchInfoManager sPrefetchInfoManager = null;

  /**
   * Maps each prefixed event key to its callback; only the first callback registered for a key is
   * kept.
   */
  public ConcurrentHashMap<String, PrefetchEventCallback> mEventMap = new ConcurrentHashMap<>();
  /**
   * Keys whose preload was already started; read and written only inside the synchronized
   * consumePrefetchEvent.
   */
  public HashSet<String> mConsumedEventSet = new HashSet<>();
  public PrefetchEventCallback mGlobalEventCallback = null;

  public boolean mIsConsumingEvent = false;
  /**
   * Time of the last scheduled consume pass; the initial -1 lets the first registration pass the
   * one-second check.
   */
  public long mLastConsumeTs = -1;

  public boolean mWebViewProxyEnable;

  public Context mContext;

  /**
   * 异步注册 JsBridge 预加载事件
   */
  @Override
  public void processEvent(String event, String h5Params) {
    // Runs on a background task so the bridge caller does not wait; with a null callback the event
    // is stored with NONE_CALLBACK.
    Async.execute(() -> {
      registerJsbridgePrefetchEvent(event, h5Params, null);
    });
  }

  public static PrefetchInfoManager getInstance() {
    // Double-checked locking; the field is volatile so other threads see a fully built instance.
    if (sPrefetchInfoManager == null) {
      synchronized (PrefetchInfoManager.class) {
        if (sPrefetchInfoManager == null) {
          sPrefetchInfoManager = new PrefetchInfoManager();
        }
      }
    }
    return sPrefetchInfoManager;
  }

  public void init(Context context, boolean webviewProxyEnable) {
    mContext = context;
    mWebViewProxyEnable = webviewProxyEnable;
    /**
     * 注册事件监听
     */
    WebViewEventCommunication.getInstance().addYodaEventListener(this);
    /**
     * 初始化 WebViewOkhttpPreCache
     */
    WebviewOkhttpPreCache.getInstance().initPreCacheStore(mContext);
  }

  public boolean isWebViewProxyEnable() {
    return mWebViewProxyEnable;
  }

  /**
   * 注册message 预加载事件
   */
  public void registerClientPrefetchEvent(@NonNull String event, PrefetchEventCallback callback) {
    if (TextUtils.isEmpty(event)) {
      return;
    }
    String eventKey = CLIENT_EVENT_PREFIX + event;
    registerPrefetchEvent(eventKey, "", callback);
  }

  /**
   * 注册本地预加载事件 若用户确定预加载 则需要指定get 方式缓存
   */
  public void registerLocalPrfetchEvent(String url, long expireTime) {
    // Fixed to GET with empty content and content type and no extra headers.
    registerLocalPrfetchEvent(url, "GET", "", "", null, expireTime);
  }

  /**
   * 注册URL缓存事件
   */
  public void registerUrlPrefetchEvent(@NonNull String url, PrefetchEventCallback callback) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    String eventKey = URL_EVENT_PREFIX + url;
    registerPrefetchEvent(eventKey, "", callback);
  }

  /**
   * 注册YodaJsBridge 预加载事件
   */
  public void registerJsbridgePrefetchEvent(@NonNull String jsbridgeEvent, String h5Params, PrefetchEventCallback callback) {
    if (TextUtils.isEmpty(jsbridgeEvent)) {
      return;
    }
    String eventKey = JSBRIDGE_EVENT_PREFIX + jsbridgeEvent;
    registerPrefetchEvent(eventKey, h5Params, callback);
  }

  public void parseAndRegisterEvent(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    // Reads the prefetchEvents query parameter; for example prefetchEvents=a,,b registers
    // YODA_URL__a and YODA_URL__b, and the empty middle entry is skipped.
    String eventsStr = Uri.parse(url).getQueryParameter(URL_EVENT_PARAM_KEY);
    if (TextUtils.isEmpty(eventsStr)) {
      return;
    }

    if (!eventsStr.contains(",")) {
      registerUrlPrefetchEvent(eventsStr, null);
      return;

    }

    String[] events = eventsStr.split(",");
    if (events == null || events.length == 0) {
      return;
    }

    for (String event : events) {
      if (TextUtils.isEmpty(event)) {
        continue;
      }
      registerUrlPrefetchEvent(event, null);
    }
  }

  /**
   * 内部注册事件方法
   *
   * @param eventKey 事件
   * @param h5Params H5Params
   */
  private void registerPrefetchEvent(@NonNull String eventKey, String h5Params, PrefetchEventCallback callback) {
    // A repeated registration keeps the existing callback but can still trigger a new consume pass
    // below.
    if (!mEventMap.containsKey(eventKey)) {
      if (callback == null) {
        mEventMap.put(eventKey, NONE_CALLBACK);
      } else {
        mEventMap.put(eventKey, callback);
      }
    }

    // Registrations within one second of the last scheduled pass only add to the map; they are
    // processed by the next pass that runs after the interval.
    if (isMatchConsumeInterval()) {
      /**
       * fire and forget task
       */
      Async.execute(() -> {
        consumePrefetchEvent(h5Params);
      });
    }
  }

  /**
   * 注册本地预加载事件
   */
  private void registerLocalPrfetchEvent(String url,
                                         String method, String content, String contentType, Map<String, String> headerMap,
                                         long expireTime) {
    // The item skips event matching and placeholder resolution and goes straight to the preload
    // cache, with version 1 and an empty hybrid id.
    PrefetchInfo prefetchInfo = new PrefetchInfo();
    /**
     * 用户指定 URL
     */
    prefetchInfo.mUrl = url;
    /**
     * 用户指定 method
     */
    prefetchInfo.mMethod = method;
    /**
     * 用户指定 content
     */
    prefetchInfo.mContent = content;
    /**
     * 用户指定 contentType
     */
    prefetchInfo.mContentType = contentType;
    /**
     * 用户指定 HeaderMap
     */
    if (headerMap != null) {
      prefetchInfo.mHeaderMap = headerMap;
    }
    prefetchInfo.mExpireTime = expireTime;

    prefetchInfo.mEvent = CLIENT_LOCAL_EVENT;

    prefetchInfo.mVersion = 1;

    prefetchInfo.mHyId = "";

    List<PrefetchInfo> list = new ArrayList<>();
    list.add(prefetchInfo);
    WebviewOkhttpPreCache.getInstance().preloadWithYodaPrefetchInfo(CLIENT_LOCAL_EVENT, list);
  }

  public void setGlobalPrefetchEventCallback(PrefetchEventCallback callback) {
    // A null argument leaves the current global callback unchanged.
    if (callback != null) {
      mGlobalEventCallback = callback;
    }
  }

  /**
   * 记录已使用的预加载事件
   *
   * @param usedPrefetchInfos 已使用的items
   */
  public void setPrefetchInfoUsed(List<UsedPrefetchInfo> usedPrefetchInfos) {
    // Groups the used items by hybrid id so that each stored record is read once and written once.
    // For example, if two items for hybrid "h" at version 3 carry events A and B and the stored
    // record is at version 2, the first item resets the record to [A], the second adds B, and [A,
    // B] at version 3 is saved.
    Map<String, PrefetchInfoParams> prefetchInfoParamsMap = new HashMap<>();
    for (UsedPrefetchInfo usedPrefetchInfo : usedPrefetchInfos) {
      final String key = String.format(KEY_PREFETCH_CONFIG, usedPrefetchInfo.mHyId);
      PrefetchInfoParams prefetchInfoParams;
      if (prefetchInfoParamsMap.containsKey(key) == false) {
        prefetchInfoParams = SharedPreferencesUtil.getObject(mContext, key, PrefetchInfoParams.class);
      } else {
        prefetchInfoParams = prefetchInfoParamsMap.get(key);
      }
      if (prefetchInfoParams != null) {
        // 若版本更新了 清空之前的记录 新建记录
        if (prefetchInfoParams.mVersion != usedPrefetchInfo.mVersion) {
          prefetchInfoParams.mVersion = usedPrefetchInfo.mVersion;
          prefetchInfoParams.mEvents.clear();
          prefetchInfoParams.mEvents.add(usedPrefetchInfo.mEvent);
        } else if (prefetchInfoParams.mEvents.contains(usedPrefetchInfo.mEvent) == false) {
          prefetchInfoParams.mEvents.add(usedPrefetchInfo.mEvent);
        }
      } else {
        prefetchInfoParams = new PrefetchInfoParams();
        prefetchInfoParams.mVersion = usedPrefetchInfo.mVersion;
        prefetchInfoParams.mEvents = new ArrayList<>();
        prefetchInfoParams.mEvents.add(usedPrefetchInfo.mEvent);
      }
      prefetchInfoParamsMap.put(key, prefetchInfoParams);
    }

    // 记录一个 hybrid 命中过的 Event List
    for (String key : prefetchInfoParamsMap.keySet()) {
      SharedPreferencesUtil.putObject(mContext, key, prefetchInfoParamsMap.get(key));
    }
  }

  /**
   * 上报对应item 的加载情况
   */
  public void notifyPrefetchItemLoadState(PrefetchInfo prefetchInfo, int state) {
    // The state is passed on unchanged to the logger together with the item's URL, content, hybrid
    // id and version.
    YodaLogger.performPrefetchLoadEvent(prefetchInfo.mUrl,
        prefetchInfo.mContent,
        prefetchInfo.mHyId,
        prefetchInfo.mVersion,
        state);
  }

  private boolean isMatchConsumeInterval() {
    long currentTs = System.currentTimeMillis();
    // Returns true at most once per 1000 ms window and moves the window start as it does so.
    if (currentTs - mLastConsumeTs > 1000) {
      mLastConsumeTs = currentTs;
      return true;
    }
    return false;
  }

  /**
   * Synchronized, so concurrent passes run one after another. Every registered key not yet
   * consumed is matched against the stored hybrid configs.
   */
  private synchronized void consumePrefetchEvent(String h5Params) {
    if (mIsConsumingEvent) {
      return;
    }
    mIsConsumingEvent = true;
    for (Map.Entry<String, PrefetchEventCallback> eventEntry : mEventMap.entrySet()) {
      String eventKey = eventEntry.getKey();
      if (mConsumedEventSet.contains(eventKey)) {
        continue;
      }
      PrefetchEventCallback eventCallback = eventEntry.getValue();
      List<PrefetchInfo> prefetchInfos = new ArrayList<>();
      // The wrapping callback tries the event's own callback first and falls back to the global
      // one when the result is null. Events registered without a callback go straight to the
      // global one.
      PrefetchInfoUtil.getPrefetchInfoWithEventKey(eventKey, h5Params, new PrefetchEventCallback() {
        @Override
        public String parsePlaceHolder(String key) {
          String value = null;
          if (eventCallback == NONE_CALLBACK) {
            value = mGlobalEventCallback != null ? mGlobalEventCallback.parsePlaceHolder(key) : null;
          } else {
            value = eventCallback.parsePlaceHolder(key);
            if (value == null && mGlobalEventCallback != null) {
              value = mGlobalEventCallback.parsePlaceHolder(key);
            }
          }
          return value;
        }
      }, prefetchInfos);
      // A key with no matching items stays unconsumed, so a later pass retries it, for example
      // after new configs have been stored.
      if (prefetchInfos.size() != 0) {
        mConsumedEventSet.add(eventKey);
        /**
         * 触发 WebViewProxy 注册事件
         */
        WebviewOkhttpPreCache.getInstance().preloadWithYodaPrefetchInfo(eventKey, prefetchInfos);
      }
    }
    mIsConsumingEvent = false;

  }

  public ConfigUpdateListener getConfigUpdateListener() {
    return mConfigUpdateListener;
  }

  public ConfigUpdateListener mConfigUpdateListener = new ConfigUpdateListener() {
    @Override
    public void onHybridConfigUpdate(@NonNull HybridConfigParams hybridConfigParams) {
      // Package entries that are null, or that have a non-empty package URL, are skipped; for the
      // others, both the cached responses and the used-event record of that hybrid id are removed.
      for (HybridPackageInfo hybridPackageInfo : hybridConfigParams.mPackageInfoList) {
        if (hybridPackageInfo == null) {
          continue;
        }

        if (TextUtils.isEmpty(hybridPackageInfo.mPackageUrl) == false) {
          continue;
        }

        /**
         * 清除对应 hybrid 的缓存
         */
        H5PreCacheStore.getInstance().deleteHydItem(hybridPackageInfo.mHyId);
        /**
         * Clear Used Prefetch Info Cache
         */
        final String key = String.format(KEY_PREFETCH_CONFIG, hybridPackageInfo.mHyId);
        SharedPreferencesUtil.deleteItem(mContext, key);
      }
    }

    @Override
    public void onAppConfigUpdate(@NonNull AppConfigParams appConfigParams) {// Do nothing
    }
  };


}
