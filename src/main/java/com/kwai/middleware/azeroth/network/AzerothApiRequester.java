package com.kwai.middleware.azeroth.network;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.azeroth.utils.CommonUtils;
import com.velbeno.utility.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts a middleware's form requests to the first host the app gives Azeroth, with the app's url
 * params and headers, and reads the answer into the given class. An answer whose "result" is not
 * 1 fails with its "error_msg". The callback runs on the main thread.
 */
public class AzerothApiRequester {

  public final String mSdkName;
  public final InitApiRequesterParams mParams;
  public OkHttpClient mClient;
  /** Set through {@link Builder}: extra params, a router or a fixed host, the scheme, the thread callbacks run on. */
  public AzerothApiParams mExtraParams;
  public IApiRouter mApiRouter;
  public String mSpecialHost;
  public Boolean mUseHttps;
  public boolean mObserveOnMainThread = true;
  public String mSubBiz;
  /** Reads the answers; a middleware may register its own type adapters on the builder. */
  public Gson mGson = CommonUtils.GSON;

  public AzerothApiRequester(String sdkName, InitApiRequesterParams params) {
    mSdkName = sdkName;
    mParams = params;
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    for (okhttp3.Interceptor interceptor : params.getCustomApiInterceptors()) {
      builder.addInterceptor(interceptor);
    }
    params.reprocessOkHttpClientBuilder(builder);
    mClient = builder.build();
  }

  public <T> void doPostRequest(String path, Map<String, String> postParams, Class<T> clazz,
      Callback<T> callback) {
    doPostRequest(path, Collections.emptyMap(), postParams, clazz, callback);
  }

  public <T> void doPostRequest(String path, Map<String, String> urlParams,
      Map<String, String> postParams, Class<T> clazz, Callback<T> callback) {
    Request request;
    try {
      request = buildRequest(path, urlParams, postParams);
    } catch (RuntimeException e) {
      deliver(() -> callback.onFailure(e));
      return;
    }
    enqueue(request, clazz, callback);
  }

  /** The same request as a GET: the params go into the url, nothing is posted. */
  public <T> void doGetRequest(String path, Map<String, String> urlParams, Class<T> clazz,
      Callback<T> callback) {
    Request request;
    try {
      Request post = buildRequest(path, urlParams != null ? urlParams : Collections.emptyMap(),
          Collections.emptyMap());
      request = post.newBuilder().get().build();
    } catch (RuntimeException e) {
      deliver(() -> callback.onFailure(e));
      return;
    }
    enqueue(request, clazz, callback);
  }

  /**
   * A request of the given method ("GET" puts the params into the url, any other method posts
   * them), with extra headers; tags are kept on the request for interceptors to read.
   */
  public <T> void doRequest(String path, String method, Map<String, String> params,
      Map<String, String> headers, Map<String, String> tags, Class<T> clazz, Callback<T> callback) {
    Map<String, String> safeParams = params != null ? params : Collections.emptyMap();
    boolean get = "GET".equalsIgnoreCase(method);
    Request request;
    try {
      Request built = get ? buildRequest(path, safeParams, Collections.emptyMap())
          : buildRequest(path, Collections.emptyMap(), safeParams);
      Request.Builder builder = built.newBuilder();
      if (get) {
        builder.get();
      }
      if (headers != null) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
          if (e.getValue() != null) {
            builder.header(e.getKey(), e.getValue());
          }
        }
      }
      if (tags != null) {
        builder.tag(Map.class, tags);
      }
      request = builder.build();
    } catch (RuntimeException e) {
      deliver(() -> callback.onFailure(e));
      return;
    }
    enqueue(request, clazz, callback);
  }

  /**
   * Posts the given body (a multipart upload, say) instead of a form; headers go on the request
   * as they are, params into the url.
   */
  public <T> void doPostRequest(String path, Map<String, String> headers,
      Map<String, String> urlParams, okhttp3.RequestBody body, Class<T> clazz, Callback<T> callback) {
    Request request;
    try {
      Request.Builder builder = buildRequest(path,
          urlParams != null ? urlParams : Collections.emptyMap(), Collections.emptyMap())
          .newBuilder().post(body);
      if (headers != null) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
          if (e.getValue() != null) {
            builder.header(e.getKey(), e.getValue());
          }
        }
      }
      request = builder.build();
    } catch (RuntimeException e) {
      deliver(() -> callback.onFailure(e));
      return;
    }
    enqueue(request, clazz, callback);
  }

  private <T> void enqueue(Request request, Class<T> clazz, Callback<T> callback) {
    mClient.newCall(request).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(@NonNull Call call, @NonNull IOException e) {
        deliver(() -> callback.onFailure(e));
      }

      @Override
      public void onResponse(@NonNull Call call, @NonNull Response response) {
        T result;
        try {
          result = parse(response, clazz);
        } catch (Exception e) {
          deliver(() -> callback.onFailure(e));
          return;
        } finally {
          response.close();
        }
        deliver(() -> callback.onSuccess(result));
      }
    });
  }

  private Request buildRequest(String path, Map<String, String> urlParams,
      Map<String, String> postParams) {
    String host = mSpecialHost != null ? mSpecialHost
        : mApiRouter != null ? mApiRouter.getHost() : null;
    if (host == null) {
      List<String> hosts = mParams.getHosts();
      if (hosts == null || hosts.isEmpty()) {
        // An empty host list means the app's own server (InitApiRequesterParams): the
        // -Dhlg.server setting, as the app's ServerConfig reads it.
        String server = System.getProperty("hlg.server");
        if (server == null || server.trim().isEmpty()) {
          throw new IllegalStateException(mSdkName + ": no api host");
        }
        host = server.trim();
        while (host.endsWith("/")) {
          host = host.substring(0, host.length() - 1);
        }
      } else {
        host = hosts.get(0);
      }
    }
    boolean https = mUseHttps != null ? mUseHttps : mParams.useHttps();
    // A host given as a whole base url (the passport's id server) keeps its own scheme.
    HttpUrl base = HttpUrl.parse(host.contains("://") ? host : (https ? "https://" : "http://") + host);
    if (base == null) {
      throw new IllegalStateException(mSdkName + ": bad api host " + host);
    }
    HttpUrl.Builder url = base.newBuilder().encodedPath(path);
    BaseApiParams apiParams = mParams.getApiParams();
    if (apiParams != null) {
      for (Map.Entry<String, String> e : apiParams.getUrlParams().entrySet()) {
        url.addQueryParameter(e.getKey(), e.getValue());
      }
    }
    if (mExtraParams != null) {
      for (Map.Entry<String, String> e : mExtraParams.getUrlParams().entrySet()) {
        url.addQueryParameter(e.getKey(), e.getValue());
      }
    }
    if (mSubBiz != null) {
      url.addQueryParameter("subBiz", mSubBiz);
    }
    // The app's version goes with every middleware request (the upgrade check offers a release by
    // it), unless the params already name one.
    if (url.build().queryParameter("appver") == null && !urlParams.containsKey("appver")
        && com.kwai.middleware.azeroth.Azeroth.get().isInitialized()) {
      String appVersion = com.kwai.middleware.azeroth.Azeroth.get().getCommonParams().getAppVersion();
      if (appVersion != null && !appVersion.isEmpty()) {
        url.addQueryParameter("appver", appVersion);
      }
    }
    for (Map.Entry<String, String> e : urlParams.entrySet()) {
      url.addQueryParameter(e.getKey(), e.getValue());
    }
    FormBody.Builder body = new FormBody.Builder();
    if (mExtraParams != null) {
      for (Map.Entry<String, String> e : mExtraParams.getPostParams().entrySet()) {
        body.add(e.getKey(), e.getValue());
      }
    }
    for (Map.Entry<String, String> e : postParams.entrySet()) {
      if (e.getValue() != null) {
        body.add(e.getKey(), e.getValue());
      }
    }
    Request.Builder request = new Request.Builder().url(url.build()).post(body.build());
    if (apiParams != null) {
      for (Map.Entry<String, String> e : apiParams.getHeaders().entrySet()) {
        request.header(e.getKey(), e.getValue());
      }
    }
    if (mExtraParams != null) {
      for (Map.Entry<String, String> e : mExtraParams.getHeaders().entrySet()) {
        request.header(e.getKey(), e.getValue());
      }
    }
    // The cookies the params give (the passport's user id and service token among them).
    Map<String, String> cookies = new java.util.LinkedHashMap<>();
    if (apiParams != null) {
      apiParams.processCookieMap(cookies);
    }
    if (mExtraParams != null) {
      mExtraParams.processCookieMap(cookies);
    }
    // The signed-in user and the passport's service token, as the middlewares' server knows a
    // logged-in caller, unless the params already gave them.
    if (com.kwai.middleware.azeroth.Azeroth.get().isInitialized()) {
      com.kwai.middleware.azeroth.configs.InitCommonParams common =
          com.kwai.middleware.azeroth.Azeroth.get().getCommonParams();
      String serviceId = common.getPassportServiceID();
      String serviceToken = common.getPassportServiceToken();
      if (serviceId != null && serviceToken != null && !serviceToken.isEmpty()
          && !cookies.containsKey(serviceId + "_st")) {
        cookies.put(serviceId + "_st", serviceToken);
      }
      String userId = common.getUserId();
      if (userId != null && !userId.isEmpty() && !cookies.containsKey("userId")) {
        cookies.put("userId", userId);
      }
    }
    StringBuilder cookie = new StringBuilder();
    for (Map.Entry<String, String> e : cookies.entrySet()) {
      if (e.getKey() != null && e.getValue() != null) {
        cookie.append(cookie.length() == 0 ? "" : "; ").append(e.getKey()).append('=').append(e.getValue());
      }
    }
    if (cookie.length() > 0) {
      request.header("Cookie", cookie.toString());
    }
    return request.build();
  }

  private void deliver(Runnable runnable) {
    if (mObserveOnMainThread) {
      Utils.runOnUiThread(runnable);
    } else {
      runnable.run();
    }
  }

  private <T> T parse(Response response, Class<T> clazz) throws IOException {
    if (!response.isSuccessful() || response.body() == null) {
      throw new IOException("http " + response.code());
    }
    JsonElement json = JsonParser.parseString(response.body().string());
    if (json.isJsonObject()) {
      JsonObject object = json.getAsJsonObject();
      if (object.has("result") && object.get("result").getAsInt() != 1) {
        throw new IOException(object.has("error_msg") ? object.get("error_msg").getAsString()
            : "result " + object.get("result").getAsInt());
      }
    }
    return mGson.fromJson(json, clazz);
  }

  /** A requester of one middleware with its own host, params and callback thread. */
  private static final Map<String, OkHttpClient.Builder> CLIENT_BUILDERS = new java.util.HashMap<>();

  public static class Builder {
    private final AzerothApiRequester mRequester;
    private GsonBuilder mGsonBuilder;

    public Builder(String sdkName, InitApiRequesterParams params) {
      mRequester = new AzerothApiRequester(sdkName, params);
    }

    /**
     * One client builder per middleware, kept across its requesters: what a caller adds here
     * (an interceptor, once) goes into every requester of that middleware built afterwards.
     */
    public OkHttpClient.Builder getOkHttpClientBuilder() {
      synchronized (CLIENT_BUILDERS) {
        OkHttpClient.Builder builder = CLIENT_BUILDERS.get(mRequester.mSdkName);
        if (builder == null) {
          builder = mRequester.mClient.newBuilder();
          CLIENT_BUILDERS.put(mRequester.mSdkName, builder);
        }
        return builder;
      }
    }

    /** Paths are not checked here, so there is nothing to turn off. */
    public Builder ignoreUrlPathVerify() {
      return this;
    }

    public Builder setObserveOnMainThread(boolean observeOnMainThread) {
      mRequester.mObserveOnMainThread = observeOnMainThread;
      return this;
    }

    public Builder setAzerothApiParams(AzerothApiParams params) {
      mRequester.mExtraParams = params;
      return this;
    }

    public Builder setApiRouter(IApiRouter apiRouter) {
      mRequester.mApiRouter = apiRouter;
      return this;
    }

    public Builder specialHost(String host) {
      mRequester.mSpecialHost = host;
      return this;
    }

    public Builder setUseHttps(boolean useHttps) {
      mRequester.mUseHttps = useHttps;
      return this;
    }

    public Builder setSubBiz(String subBiz) {
      mRequester.mSubBiz = subBiz;
      return this;
    }

    /** Type adapters registered here are used to read this requester's answers. */
    public GsonBuilder getGsonBuilder() {
      if (mGsonBuilder == null) {
        mGsonBuilder = CommonUtils.GSON.newBuilder();
      }
      return mGsonBuilder;
    }

    public AzerothApiRequester build() {
      synchronized (CLIENT_BUILDERS) {
        OkHttpClient.Builder builder = CLIENT_BUILDERS.get(mRequester.mSdkName);
        if (builder != null) {
          mRequester.mClient = builder.build();
        }
      }
      if (mGsonBuilder != null) {
        mRequester.mGson = mGsonBuilder.create();
      }
      return mRequester;
    }
  }
}
