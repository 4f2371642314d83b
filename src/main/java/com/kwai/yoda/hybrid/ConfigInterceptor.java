package com.kwai.yoda.hybrid;

import com.kwai.yoda.intercept.Interceptor;
import com.kwai.yoda.model.LaunchModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The chain every LaunchModel passes before its page opens, in the order the steps were added. */
public final class ConfigInterceptor {
  private static final List<Interceptor<LaunchModel>> sInterceptors = new CopyOnWriteArrayList<>();

  private ConfigInterceptor() {
  }

  /** Starts an empty chain (init runs once per initConfig). */
  public static void init() {
    sInterceptors.clear();
  }

  public static void add(Interceptor<LaunchModel> interceptor) {
    if (interceptor != null) {
      sInterceptors.add(interceptor);
    }
  }

  public static LaunchModel process(LaunchModel model) {
    LaunchModel current = model;
    for (Interceptor<LaunchModel> interceptor : sInterceptors) {
      current = interceptor.proceed(current);
    }
    return current;
  }
}
