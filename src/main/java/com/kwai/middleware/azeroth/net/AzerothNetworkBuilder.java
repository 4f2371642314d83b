package com.kwai.middleware.azeroth.net;

import com.google.gson.Gson;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.InitApiRequesterParams;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a middleware sdk's api client: Retrofit services on the api host the app gave Azeroth
 * (its first host, with Azeroth's scheme; none given: the app's own server), answers read by gson (a response type of 1 is the
 * result envelope, see LeiaResponse), calls returned as Rx observables.
 */
public class AzerothNetworkBuilder {
  private final String mSdkName;
  private String mSubBiz = "";
  private int mResponseType;
  private long mTimeoutMs = 15000;
  private final List<Interceptor> mExtraInterceptors = new java.util.ArrayList<>();

  public AzerothNetworkBuilder(String sdkName) {
    mSdkName = sdkName;
  }

  public AzerothNetworkBuilder setSubBiz(String subBiz) {
    mSubBiz = subBiz;
    return this;
  }

  public AzerothNetworkBuilder setResponseType(int responseType) {
    mResponseType = responseType;
    return this;
  }

  /** This client never retries, signs, adds common params or routes by api: asking to turn these off changes nothing. */
  public AzerothNetworkBuilder setRetry(boolean retry, int retryTimes) {
    return this;
  }

  public AzerothNetworkBuilder enableSig(boolean enable) {
    return this;
  }

  public AzerothNetworkBuilder enableCommonParam(boolean enable) {
    return this;
  }

  public AzerothNetworkBuilder enableApiRouter(boolean enable) {
    return this;
  }

  /** Connect, read and write timeout in milliseconds. */
  public AzerothNetworkBuilder setTimeout(long timeoutMs) {
    mTimeoutMs = timeoutMs;
    return this;
  }

  public AzerothNetworkBuilder addExtraInterceptor(Interceptor interceptor) {
    mExtraInterceptors.add(interceptor);
    return this;
  }

  public AzerothNetwork build() {
    InitApiRequesterParams params = Azeroth.get().getInitParams().getApiRequesterParams();
    List<String> hosts = params.getHosts();
    String host;
    if (hosts == null || hosts.isEmpty()) {
      // An empty host list means the app's own server, as AzerothApiRequester reads it: the
      // -Dhlg.server setting.
      String server = System.getProperty("hlg.server");
      if (server == null || server.trim().isEmpty()) {
        throw new IllegalStateException(mSdkName + ": no api host");
      }
      host = server.trim();
    } else {
      host = hosts.get(0);
    }
    String base = host.contains("://") ? host : (params.useHttps() ? "https://" : "http://") + host;
    OkHttpClient.Builder client = new OkHttpClient.Builder()
        .connectTimeout(mTimeoutMs, TimeUnit.MILLISECONDS)
        .readTimeout(mTimeoutMs, TimeUnit.MILLISECONDS).writeTimeout(mTimeoutMs, TimeUnit.MILLISECONDS);
    for (Interceptor interceptor : mExtraInterceptors) {
      client.addInterceptor(interceptor);
    }
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(base.endsWith("/") ? base : base + "/")
        .client(client.build())
        .addConverterFactory(GsonConverterFactory.create(new Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    return new AzerothNetwork(mSdkName, mSubBiz, mResponseType, retrofit);
  }

  /** One sdk's client: the services it builds share its Retrofit. */
  public static final class AzerothNetwork {
    public final String sdkName;
    public final String subBiz;
    public final int responseType;
    private final Retrofit mRetrofit;

    AzerothNetwork(String sdkName, String subBiz, int responseType, Retrofit retrofit) {
      this.sdkName = sdkName;
      this.subBiz = subBiz;
      this.responseType = responseType;
      mRetrofit = retrofit;
    }

    public <T> T buildApi(Class<T> service) {
      return mRetrofit.create(service);
    }
  }
}
