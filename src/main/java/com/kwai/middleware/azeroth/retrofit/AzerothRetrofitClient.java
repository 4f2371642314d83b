/*
 * Builds a Retrofit client for a middleware module from Azeroth's init params. The Builder
 * collects converter and call adapter factories. build() reads the hosts and scheme at the moment
 * it is called and picks the base url from them. It then creates the Retrofit on a new
 * OkHttpClient with 15-second connect, read and write timeouts, and buildApi makes service
 * implementations from it.
 */
package com.kwai.middleware.azeroth.retrofit;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.InitApiRequesterParams;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * A middleware module's Retrofit client on the api host the app gave Azeroth (its first host, with
 * Azeroth's scheme; none given: the app's own server, the -Dhlg.server setting), with the converter
 * and call adapter factories the module adds.
 */
public class AzerothRetrofitClient {

  private final Retrofit mRetrofit;

  AzerothRetrofitClient(Retrofit retrofit) {
    mRetrofit = retrofit;
  }

  /**
   * Each call asks the one shared Retrofit for a new implementation of the given interface.
   */
  public <T> T buildApi(Class<T> service) {
    return mRetrofit.create(service);
  }

  public static class Builder {
    private final List<Converter.Factory> mConverterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> mCallAdapterFactories = new ArrayList<>();

    public Builder addConverterFactory(Converter.Factory factory) {
      mConverterFactories.add(factory);
      return this;
    }

    public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
      mCallAdapterFactories.add(factory);
      return this;
    }

    public AzerothRetrofitClient build() {
      // Azeroth must be initialized before build(), since the hosts and scheme come from its init
      // params.
      InitApiRequesterParams params = Azeroth.get().getInitParams().getApiRequesterParams();
      List<String> hosts = params.getHosts();
      String host;
      if (hosts == null || hosts.isEmpty()) {
        String server = System.getProperty("hlg.server");
        if (server == null || server.trim().isEmpty()) {
          throw new IllegalStateException("azeroth: no api host");
        }
        // Spaces around the setting are trimmed, but a trailing slash is kept; the check below
        // then adds no second one.
        host = server.trim();
      } else {
        host = hosts.get(0);
      }
      // A host that already contains "://" keeps its own scheme; otherwise useHttps() chooses
      // between https and http.
      String base = host.contains("://") ? host : (params.useHttps() ? "https://" : "http://") + host;
      // Retrofit requires a base url ending in "/", so one is appended when missing.
      Retrofit.Builder builder = new Retrofit.Builder()
          .baseUrl(base.endsWith("/") ? base : base + "/")
          .client(new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
              .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).build());
      // Factories are added in the order the module gave them, and Retrofit tries them in that
      // order.
      for (Converter.Factory factory : mConverterFactories) {
        builder.addConverterFactory(factory);
      }
      for (CallAdapter.Factory factory : mCallAdapterFactories) {
        builder.addCallAdapterFactory(factory);
      }
      return new AzerothRetrofitClient(builder.build());
    }
  }
}
