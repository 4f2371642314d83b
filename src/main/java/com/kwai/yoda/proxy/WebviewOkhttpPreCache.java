/*
 * Prefetches configured HTTP responses with OkHttp, keeps them in an in-memory map keyed by
 * request key, and stores them through H5PreCacheStore so WebView requests can be answered from
 * either layer. preloadWithYodaPrefetchInfo prunes the store, fires one background request per
 * PrefetchInfo and reports usage once every request has finished. getResponseforRequestKey waits
 * for in-flight keys, then checks memory and then the store. updateLocalPreCacheInfo refetches on
 * an "update" header and notifies the page when the body changed. initPreCacheStore must run
 * first, because getPreResponse needs the WebViewHttpProxy it assigns.
 */
package com.kwai.yoda.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.middleware.azeroth.async.Async;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.db.H5PreCacheStore;
import com.kwai.yoda.db.PreCacheItem;
import com.kwai.yoda.event.WebViewEventCommunication;
import com.kwai.yoda.hybrid.PrefetchInfoManager;
import com.kwai.yoda.hybrid.UsedPrefetchInfo;
import com.kwai.yoda.model.PrefetchInfo;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.RequestKeyUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Headers;

public class WebviewOkhttpPreCache {
  public static final String TAG = "WebviewOkhttpPreCache";
  public static final String YODA_PREFETCH_USED_HEADER_KEY = "yoda-pre-fetch";
  public static final String YODA_PREFETCH_EVENT_HEADER_KEY = "Yoda-Prefetch-Event";
  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built instance.
   */
  public static volatile WebviewOkhttpPreCache sInstance;
  /**
   * Makes initPreCacheStore a no-op after its first successful call.
   */
  public boolean mInit = false;
  /**
   * Request key to prefetched response, shared by the prefetch tasks and the lookup callers, hence
   * the synchronized wrapper.
   */
  public Map<String, PrefetchResponseWrapper> mPreResponse = Collections.synchronizedMap(new HashMap<>());
  /**
   * Request keys whose prefetch is still running; getResponseforRequestKey polls this set before
   * it reads the cache.
   */
  public Set<String> mProcessingPreResponseSet = Collections.synchronizedSet(new HashSet<>());
  //for webview prefetch request caches interface.
  public static final String YODA_CACHE_TYPE_HEADER_KEY = "yoda-cache-type";
  public static final String TYPE = "data-fetch-change";
  public static final String KEY_RESULT = "result";
  public static final String KEY_URL = "url";
  public static final String KEY_URLPATH = "urlPath";
  public static final String KEY_REQUESTID = "requestId";
  public WebViewHttpProxy mWebViewHttpProxy;
  /**
   * Negative version passed by the update path so that storeResponseInfo keeps the stored item's
   * version and hyid.
   */
  public static final int DEFAULT_VERSION = -1;

  public static WebviewOkhttpPreCache getInstance() {
    if (sInstance == null) {
      synchronized (WebviewOkhttpPreCache.class) {
        if (sInstance == null) {
          sInstance = new WebviewOkhttpPreCache();
        }
      }
    }
    return sInstance;
  }

  public void initPreCacheStore(Context context) {
    if (context == null || mInit) {
      return;
    }
    H5PreCacheStore.getInstance().init(context);
    mWebViewHttpProxy = WebViewHttpProxy.getInstance();
    PreCacheStateLogger.precacheDBInited();
    mInit = true;
  }

  public void preloadWithYodaPrefetchInfo(String eventKey, final List<PrefetchInfo> prefetchInfos) {
    // Even an empty or null configuration still prunes expired rows from the store.
    if (prefetchInfos == null || prefetchInfos.size() == 0) {
      Async.execute(() -> {
        long currentTimeMillis = System.currentTimeMillis();
        int removeNum = H5PreCacheStore.getInstance().deleteExpireItem(currentTimeMillis);
        PreCacheStateLogger.expiredItemDeleted(removeNum);
      });
      return;
    }

    PreCacheStateLogger.confNotNull();
    Async.execute(() -> {
      //when the prefetch conf come, the webviewCache can remove the expire item.
      long currentTimeMillis = System.currentTimeMillis();
      int removeNum = H5PreCacheStore.getInstance().deleteExpireItem(currentTimeMillis);
      PreCacheStateLogger.expiredItemDeleted(removeNum);

      //delete the older version item.
      Map<String, Integer> hyidMapVersion = new HashMap<>();
      for (PrefetchInfo info : prefetchInfos) {
        // Keeps the highest version per hyid: versions 2, 5, 3 for hyid "a" leave 5, and equal
        // versions keep the first.
        if (hyidMapVersion.containsKey(info.mHyId)
                && hyidMapVersion.get(info.mHyId) >= info.mVersion) {
          continue;
        }
        hyidMapVersion.put(info.mHyId, info.mVersion);
      }

      for (String hyid : hyidMapVersion.keySet()) {
        H5PreCacheStore.getInstance().deleteOldVesionItem(hyid, hyidMapVersion.get(hyid));
        PreCacheStateLogger.olderVersionItemDeleted(hyid, hyidMapVersion.get(hyid));
      }

      // The cache is filled from the store only while memory is empty, so an existing map is not
      // overwritten.
      if (mPreResponse.size() <= 0) {
        Map<String, PrefetchResponseWrapper> results = H5PreCacheStore.getInstance().loadPreCacheFromDB(30);
        if (results != null) {
          mPreResponse.putAll(results);
          PreCacheStateLogger.itemsFromDBBatchLoaded(results.size());
        }
      }

      if (eventKey.equals("YODA_CLIENT__MODEL_DATA_URL")) {
        for (PrefetchInfo info : prefetchInfos) {
          // If any model-data request is already stored, the whole task returns and nothing is
          // prefetched for this configuration.
          PreCacheItem originItem = H5PreCacheStore.getInstance().getOriginPreCacheItemForRequestKey(RequestKeyUtil.generateDefaultRequestKey(info.mUrl, info.mMethod, info.mContent));
          if (originItem != null) {
            //if the yoda model data request has been preCached, we should not invoke prefetch interface .
            return;
          }
        }
      }

      // Counted down once per PrefetchInfo, so the waiter below reports usedPrefetchInfos only
      // after every task ends, successful or not.
      CountDownLatch doneSignal = new CountDownLatch(prefetchInfos.size());
      final List<UsedPrefetchInfo> usedPrefetchInfos = new ArrayList<>();
      Async.execute(() -> {
        try {
          doneSignal.await();
          PrefetchInfoManager.getInstance().setPrefetchInfoUsed(usedPrefetchInfos);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      });

      for (final PrefetchInfo info : prefetchInfos) {
        Async.execute(() -> {
          try {
            // Marked in progress before the network call so lookups for the same key wait rather
            // than miss.
            mProcessingPreResponseSet.add(RequestKeyUtil.generateDefaultRequestKey(info.mUrl, info.mMethod, info.mContent));
            Response response = getPreResponse(eventKey, info.mUrl, info.mHeaderMap, info.mMethod, info.mContentType, info.mContent);
            if (response == null) {
              doFail(info, "getPreResponse response = null");
            } else {
              PrefetchResponseWrapper wrapper = new PrefetchResponseWrapper(eventKey, response);
              // Put into memory before the store write, so a waiting lookup finds it once the key
              // leaves the processing set.
              mPreResponse.put(RequestKeyUtil.generateDefaultRequestKey(info.mUrl, info.mMethod, info.mContent), wrapper);
              boolean result = storeResponseInfo(info.mVersion, info.mHyId, info.mUrl, info.mMethod, info.mContent, info.mExpireTime, response, eventKey);
              PreCacheStateLogger.precacheStoredToDB(info.mHyId, info.mUrl, result, "db insert fail");

              if (!TextUtils.isEmpty(info.mHyId)) {
                // usedPrefetchInfos is a plain ArrayList filled from several tasks, so adds are
                // serialized on this instance; entries with an empty hyid are not recorded.
                synchronized (this) {
                  usedPrefetchInfos.add(new UsedPrefetchInfo(info.mHyId, info.mVersion, info.mEvent));
                }
              }
              PrefetchInfoManager.getInstance().notifyPrefetchItemLoadState(info, result ? 1 : 0);
            }
          } catch (Exception e) {
            doFail(info, e.getMessage());
            YodaLogUtil.e(TAG, "preloadWithYodaPrefetchInfo exception = " + e.getMessage());
          }
          // Runs after the try/catch, so the key is released and the latch counted down even when
          // the request throws.
          mProcessingPreResponseSet.remove(RequestKeyUtil.generateDefaultRequestKey(info.mUrl, info.mMethod, info.mContent));
          doneSignal.countDown();
        });
      }
    });
  }

  private void doFail(final PrefetchInfo info, String reason) {
    PrefetchInfoManager.getInstance().notifyPrefetchItemLoadState(info, /*failure*/0);
    PreCacheStateLogger.precacheStoredToDB(info.mHyId, info.mUrl, false, reason);
  }

  /**
   * Builds a PreCacheItem from the response and adds it to the store; it returns false only when
   * the body can't be read, and true otherwise.
   */
  private boolean storeResponseInfo(int version, String hyid, String url, String method, String body, long expire, Response response, String eventKey) {
    PreCacheItem item = new PreCacheItem();
    item.url = url;
    item.method = method;
    ResponseBody mBackUpBody;
    try {
      // peekBody copies the whole body without consuming it, so the same Response can still be
      // served from memory.
      mBackUpBody = response.peekBody(Long.MAX_VALUE);
      item.bodyString = mBackUpBody.string();
    } catch (IOException e) {
      e.printStackTrace();
      return false;
    }

    MediaType mContentType = mBackUpBody.contentType();
    String contentType = mContentType != null && mContentType.charset() != null ? mContentType.charset().toString() : "";
    // The charset decides the encoding, and mimeType joins type and subtype, e.g.
    // "application/json".
    item.encoding = contentType.contains("UTF-8") ? "UTF-8" : contentType;
    item.mimeType = mContentType != null && mContentType.type() != null ? (mContentType.type() + (mContentType.subtype() != null ? ("/" + mContentType.subtype()) : "")) : "";
    int code = response.code();
    String msg = response.message();
    // An empty message becomes "OK" for 200, or e.g. "Default msg: http code is 404" for 404.
    msg = TextUtils.isEmpty(msg) && code == 200 ? "OK" : (TextUtils.isEmpty(msg) && code != 200 ? ("Default msg: http code is " + code) : msg);
    item.code = code;
    item.msg = msg;
    if (response.headers() != null) {
      Set<String> names = response.headers().names();
      JSONObject jObject = new JSONObject();
      for (String name : names) {
        try {
          if (response.headers().get(name) != null) {
            jObject.put(name, response.headers().get(name));
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      item.headerString = jObject.toString();
    }
    // default expiry: three days
    item.expireTime = expire <= 0 ? 259200000L : expire;
    // Stores an absolute expiry moment: expire 0 gives now plus 259200000 ms.
    item.timestamp = System.currentTimeMillis() + item.expireTime;
    String requestKey = RequestKeyUtil.generateDefaultRequestKey(url, method, body);
    item.requestKey = requestKey;
    item.eventKey = eventKey;

    // A negative version, as sent by the update path, inherits version and hyid from the item
    // already stored for this key, or keeps the given values if none exists.
    if (version < 0) {
      PreCacheItem originItems = H5PreCacheStore.getInstance().getOriginPreCacheItemForRequestKey(requestKey);
      item.version = originItems == null ? version : originItems.version;
      item.hyid = originItems == null ? hyid : originItems.hyid;
    } else {
      item.version = version;
      item.hyid = hyid;
    }
    H5PreCacheStore.getInstance().addPreCacheItem(item);
    return true;
  }

  public Response getPreResponse(String eventName, String url, Map<String, String> headers, String method, String contentType, String content) {
    Request.Builder builder = new Request.Builder();
    builder.url(url);

    if (headers != null) {
      // The caller's header map is modified in place to carry the two prefetch headers.
      headers.put(YODA_PREFETCH_USED_HEADER_KEY, "true");
      headers.put(YODA_PREFETCH_EVENT_HEADER_KEY, eventName);
    } else {
      headers = new HashMap<>();
      headers.put(YODA_PREFETCH_USED_HEADER_KEY, "true");
      headers.put(YODA_PREFETCH_EVENT_HEADER_KEY, eventName);
    }

    if (headers != null) {
      builder.headers(Headers.of(headers));
    }

    // Any User-Agent from the given headers is replaced by the proxy's user agent.
    builder.removeHeader("User-Agent");
    builder.addHeader("User-Agent", this.mWebViewHttpProxy.getUserAgent());

    // Only POST sends the content; OPTIONS gets an empty body and any other method stays OkHttp's
    // default GET.
    if ("POST".equals(method)) {
      builder.post((RequestBody.create(MediaType.parse(contentType), content)));
    } else if ("OPTIONS".equals(method)) {
      builder.method("OPTIONS", (RequestBody.create(null, "")));
    }
    Request request = builder.build();
    Response response = null;
    try {
      // Runs synchronously on the calling thread; any Throwable yields null, which callers treat
      // as failure.
      response = mWebViewHttpProxy.getOkHttpClient().newCall(request).execute();
    } catch (Throwable e) {
      return response;
    }
    return response;
  }

  /**
   * Returns the cached response for a key from memory, or else from the store, copying a store hit
   * into memory for later calls.
   */
  public PrefetchResponseWrapper getResponseforRequestKey(String requestKey) {
    if (mProcessingPreResponseSet.contains(requestKey)) {
      // Polls up to 100 times at 10 ms, about one second, while a prefetch for this key is
      // running, then reads whatever is cached.
      int count = 100;
      while (count > 0) {
        --count;
        try {
          Thread.sleep(10);
          if (!mProcessingPreResponseSet.contains(requestKey)) {
            break;
          }
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }


    if (mPreResponse != null && mPreResponse.containsKey(requestKey)) {
      PreCacheStateLogger.precacheMatchedInMem(requestKey);
      return mPreResponse.get(requestKey);
    }
    PrefetchResponseWrapper result = H5PreCacheStore.getInstance().getPreCacheItemForResquestKey(requestKey);
    if (result != null) {
      mPreResponse.put(requestKey, result);
      PreCacheStateLogger.precacheMatchedInDB(requestKey);
    }
    return result;
  }

  /**
   * Acts only when the request carries yoda-cache-type "update"; the refetch, store, compare and
   * notify steps all run on a background task.
   */
  public void updateLocalPreCacheInfo(String webviewInstanceId, String requestKey, final YodaResourceRequest request, YodaBaseWebView webView) {
    String originKey = request.getUrl().toString();

    if (request.getRequestHeaders() != null && request.getRequestHeaders().containsKey(YODA_CACHE_TYPE_HEADER_KEY) && request.getRequestHeaders().get(YODA_CACHE_TYPE_HEADER_KEY).equals("update")) {
      //if the h5 request asks for an update, we should update the cached item in db.
      PreCacheStateLogger.h5RequestWithUpdateHeader(requestKey, originKey);
      Async.execute(() -> {
        // The WebView instance id travels as the prefetch event header value.
        Response response = getPreResponse(webviewInstanceId, request.getUrl().toString(), request.getRequestHeaders(), request.getMethod(), "", request.getRequestBody() != null ? request.getRequestBody() : "");
        if (response == null) {
          return;
        }
        //update the local precache request in db.
        storeResponseInfo(DEFAULT_VERSION, "", request.getUrl().toString(), request.getMethod(), TextUtils.isEmpty(request.getRequestBody()) ? "" : request.getRequestBody(), H5PreCacheStore.getInstance().getExpireTimeForResquestKey(requestKey), response, webviewInstanceId);
        PreCacheStateLogger.h5UpdateResponseStoredInDB(requestKey, originKey);

        //check the latest response and cache item in db diff.
        ResponseBody whoYouAre_body = null;
        Response dbresponse = mPreResponse.get(requestKey).getResponse();
        try {
          whoYouAre_body = dbresponse.peekBody(Long.MAX_VALUE);
          String whoYouAre = whoYouAre_body.string();

          ResponseBody newres_body = response.peekBody(Long.MAX_VALUE);
          String newres = newres_body.string();

          // Both bodies are peeked, so the responses stay readable; an identical body ends here
          // with nothing to notify.
          if (whoYouAre.equals(newres)) {
            //case 0 db response && latest response return same response.
            response.close();
            return;
          }
        } catch (IOException e) {
          e.printStackTrace();
          response.close();
          return;
        }

        //update in-memory response in mPreResponse for the requestKey.
        mPreResponse.put(requestKey, new PrefetchResponseWrapper(webviewInstanceId, response));
        PreCacheStateLogger.h5UpdateResponseDiffed(requestKey, originKey);

        //case 1 db response && latest response return diff response, then process it.
        //notify h5.
        if (webView != null) {
          // Event payload sent with TYPE: the URL, result 1, the request key as requestId, and the
          // URL path.
          Map<String, Object> map = new HashMap<>();
          map.put(KEY_URL, request.getUrl().toString());
          map.put(KEY_RESULT, 1);
          map.put(KEY_REQUESTID, requestKey);
          map.put(KEY_URLPATH, request.getUrl().getPath());
          WebViewEventCommunication.getInstance().dispatchEventListener(webView, TYPE, GsonUtil.toJson(map));
          PreCacheStateLogger.h5UpdateResponseDiffNotifyH5(requestKey, originKey);
        }
      });
    }
  }
}
