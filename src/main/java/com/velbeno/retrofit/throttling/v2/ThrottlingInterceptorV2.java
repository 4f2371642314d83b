/*
 * Uses the same path keys that ThrottlingConsumerV2 writes into ThrottlingManagerV2. When a
 * PathConverter is set, the request path is mapped before lookup so that a rewritten URL still
 * matches the recorded key. A throttled request never reaches chain.proceed; its fake response
 * carries SC_THROTTLED_BY_SERVER and the stored message.
 */
package com.velbeno.retrofit.throttling.v2;

import app.httpdns.degrade.FakeResponseFactory;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 按接口路径检查限流状态，被限流时直接返回伪造的响应。
 */
public class ThrottlingInterceptorV2 implements Interceptor {

  /**
   * 用于表示是服务器限流的错误码.
   */
  public static final int SC_THROTTLED_BY_SERVER = -997;

  public PathConverter mPathConverter;

  public ThrottlingInterceptorV2() {
  }

  public ThrottlingInterceptorV2(PathConverter converter) {
    mPathConverter = converter;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    String originPath = chain.request().url().url().getPath();
    // With the no-arg constructor the converter is null, and the raw request path is used as the
    // key.
    String convertedPath = mPathConverter != null ? mPathConverter.replacePath(originPath) : originPath;
    ThrottlingManagerV2.ThrottlingResult result = ThrottlingManagerV2.get().checkThrottlingResult(convertedPath);
    if (result.throttled) {
      return FakeResponseFactory.buildFakeResponse(chain.request(), SC_THROTTLED_BY_SERVER, result.message);
    }

    return chain.proceed(chain.request());
  }

  /**
   * 如果请求URL在使用时可能会被进行url替换，需要替换后转换成初始路径。
   * 最终用此路径在缓存表中进行查询。
   */
  public interface PathConverter {
    String replacePath(String path);
  }

}
