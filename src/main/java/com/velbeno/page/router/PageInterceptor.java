package com.velbeno.page.router;

import android.content.Context;

public interface PageInterceptor {

  /**
   * proceed hands a LaunchParam, possibly edited, on past this interceptor. source() gives a
   * Source.From value.
   */
  interface Chain {

    LaunchParam launchParam();

    Context context();

    @Source.From
    int source();
    /**
     * 进入下级拦截器
     *
     * @param launchParam 发射页面的目标
     */
    void proceed(LaunchParam launchParam);
  }

  /**
   * 拦截业务。可修改，可检查
   *
   * @param chain 拦截器链
   */
  void intercept(Chain chain);
}
