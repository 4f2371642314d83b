/*
 * Builds the OkHttp client for comment requests. It uses a single timeout value, plus the logging
 * interceptor and event listener factory that subclasses supply when they are non-null. It then
 * hands the builder a fixed sequence of throttling, timeout, params, content-length and header
 * interceptors built from CommentParams.
 */
package com.kwai.middleware.impretrofit;

import com.velbeno.retrofit.BaseRetrofitConfig;
import com.velbeno.retrofit.RetrofitConfig;
import com.velbeno.retrofit.interceptor.ContentLengthInterceptor;
import com.velbeno.retrofit.interceptor.HeaderInterceptor;
import com.velbeno.retrofit.interceptor.ParamsInterceptor;
import com.velbeno.retrofit.throttling.ThrottlingInterceptor;

import app.thread.ThreadPools;

import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public abstract class CommentRetrofitConfig extends BaseRetrofitConfig {

  public String mAppId = "";

  public CommentRetrofitConfig() {
    // Defaults to the same apiScheduler that CommentApiServiceImpl subscribes on.
    this(ThreadPools.apiScheduler);
  }

  public CommentRetrofitConfig(Scheduler scheduler) {
    super(scheduler);
  }

  @Override
  public OkHttpClient buildClient() {
    // The client built here always uses 15 seconds.
    return createOkHttpClientBuilder(15).build();
  }

  @Override
  public OkHttpClient.Builder createOkHttpClientBuilder(int timeoutSecs) {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // the same timeout in seconds for all three client timeouts
    builder.a((long) timeoutSecs, TimeUnit.SECONDS);
    builder.b((long) timeoutSecs, TimeUnit.SECONDS);
    builder.c((long) timeoutSecs, TimeUnit.SECONDS);
    Interceptor loggingInterceptor = getLoggingInterceptor();
    // The logging interceptor, when present, goes to the builder before the fixed sequence below.
    if (loggingInterceptor != null) {
      builder.a(loggingInterceptor);
    }
    EventListener.Factory eventListenerFactory = getEventListenerFactory();
    if (eventListenerFactory != null) {
      builder.eventListenerFactory(eventListenerFactory);
    }
    builder.a(new ThrottlingInterceptor());
    builder.a(new TimeoutInterceptor());
    // buildParams runs twice, so the params and header interceptors each hold their own
    // CommentParams.
    builder.a(new ParamsInterceptor(buildParams()));
    builder.a(new ContentLengthInterceptor());
    builder.a(new HeaderInterceptor(buildParams()));
    return builder;
  }

  @Override
  public RetrofitConfig.Params buildParams() {
    return new CommentParams();
  }
}
