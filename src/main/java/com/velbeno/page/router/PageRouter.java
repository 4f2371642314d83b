/*
 * Runs a launch through an ordered list of interceptors. launch builds an InterceptorChain from
 * this router, the list, the origin and the context, then starts it with the launch parameters.
 * Routers are made only through Builder, which appends interceptors in call order and can replace
 * the DefaultInterceptor set by the constructor.
 */
package com.velbeno.page.router;

import android.content.Context;

import com.velbeno.page.router.interceptor.DefaultInterceptor;
import com.velbeno.page.router.interceptor.InterceptorChain;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面路由器
 * <p>
 * 通过拦截器链处理 launch params 并发起跳转
 *
 */
public final class PageRouter {
  public static final String TAG = "Router";

  public final List<PageInterceptor> mInterceptors;
  public PageInterceptor mDefaultInterceptor;

  private PageRouter() {
    mInterceptors = new ArrayList<>();
    mDefaultInterceptor = new DefaultInterceptor();
  }

  public PageInterceptor getDefaultInterceptor() {
    return mDefaultInterceptor;
  }

  public void launch(Context context, LaunchParam launchParam, @Source.From int from) {
    // If the intent is missing, or either context is missing, the launch is dropped silently and
    // no interceptor runs.
    if (launchParam.mIntent == null || launchParam.mContext == null || context == null) {
      return;
    }
    InterceptorChain interceptorChain = new InterceptorChain(this, mInterceptors, from, context);
    interceptorChain.proceed(launchParam);
  }

  public static class Builder {
    /**
     * build returns this same instance, so calls to the Builder made after build still change the
     * router already handed out.
     */
    public final PageRouter mRouter;

    public Builder() {
      mRouter = new PageRouter();
    }

    public Builder addInterceptor(PageInterceptor pageInterceptor) {
      mRouter.mInterceptors.add(pageInterceptor);
      return this;
    }

    public Builder setDefaultInterceptor(PageInterceptor pageInterceptor) {
      mRouter.mDefaultInterceptor = pageInterceptor;
      return this;
    }

    public PageRouter build() {
      return mRouter;
    }
  }
}
