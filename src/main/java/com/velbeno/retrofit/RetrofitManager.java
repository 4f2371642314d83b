package com.velbeno.retrofit;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the app's network values (set once by PassportInit) and builds api services from a
 * RetrofitConfig, which names the server the service calls.
 */
public class RetrofitManager {

  private static final RetrofitManager INSTANCE = new RetrofitManager();

  private RetrofitInitConfig mInitConfig;

  public static RetrofitManager getInstance() {
    return INSTANCE;
  }

  public void init(RetrofitInitConfig initConfig) {
    mInitConfig = initConfig;
  }

  public RetrofitInitConfig getInitConfig() {
    if (mInitConfig == null) {
      throw new IllegalStateException("RetrofitManager is not initialized");
    }
    return mInitConfig;
  }

  public Context getContext() {
    return getInitConfig().getContext();
  }

  /**
   * A Retrofit service on the config's server; the config's client carries its interceptors, and
   * the calls of a BaseRetrofitConfig run on its scheduler.
   */
  public static <T> T create(RetrofitConfig config, Class<T> service) {
    return buildRetrofit(config).create(service);
  }

  public static Retrofit buildRetrofit(RetrofitConfig config) {
    return new Retrofit.Builder()
        .baseUrl(config.buildBaseUrl())
        .client(config.buildClient())
        .addConverterFactory(GsonConverterFactory.create(config.buildGson()))
        .addCallAdapterFactory(config instanceof BaseRetrofitConfig
            && ((BaseRetrofitConfig) config).mScheduler != null
            ? RxJava2CallAdapterFactory.createWithScheduler(((BaseRetrofitConfig) config).mScheduler)
            : RxJava2CallAdapterFactory.create())
        .build();
  }
}
