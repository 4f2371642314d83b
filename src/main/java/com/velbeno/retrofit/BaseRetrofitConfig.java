package com.velbeno.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.lang.annotation.Annotation;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;

/**
 * The common part of a service config: the scheduler its calls run on, how often a failed call is
 * retried, a client with one timeout for connect, read and write, plain json and no extra params.
 * Subclasses supply the base URL.
 */
public abstract class BaseRetrofitConfig implements RetrofitConfig {

  public final Scheduler mScheduler;
  public final int mMaxRetryCount;

  public BaseRetrofitConfig(Scheduler scheduler) {
    this(scheduler, 0);
  }

  public BaseRetrofitConfig(Scheduler scheduler, int maxRetryCount) {
    mScheduler = scheduler;
    mMaxRetryCount = maxRetryCount;
  }

  @Override
  public OkHttpClient buildClient() {
    return createOkHttpClientBuilder(15).build();
  }

  /**
   * The logging interceptor and the event listener factory are added when the subclass gives them.
   */
  public OkHttpClient.Builder createOkHttpClientBuilder(int timeoutSecs) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder()
        .connectTimeout(timeoutSecs, TimeUnit.SECONDS)
        .readTimeout(timeoutSecs, TimeUnit.SECONDS)
        .writeTimeout(timeoutSecs, TimeUnit.SECONDS);
    Interceptor loggingInterceptor = getLoggingInterceptor();
    if (loggingInterceptor != null) {
      builder.addInterceptor(loggingInterceptor);
    }
    EventListener.Factory eventListenerFactory = getEventListenerFactory();
    if (eventListenerFactory != null) {
      builder.eventListenerFactory(eventListenerFactory);
    }
    return builder;
  }

  public Interceptor getLoggingInterceptor() {
    return null;
  }

  public EventListener.Factory getEventListenerFactory() {
    return null;
  }

  @Override
  public Gson buildGson() {
    return new GsonBuilder().create();
  }

  @Override
  public RetrofitConfig.Params buildParams() {
    return new RetrofitParams();
  }

  /**
   * A subclass may wrap each call's observable before the retries, e.g. to refresh a token.
   */
  public Observable<?> buildObservableBeforeRetry(Observable<?> observable, Call<Object> call,
      Annotation[] annotations) {
    return observable;
  }
}
