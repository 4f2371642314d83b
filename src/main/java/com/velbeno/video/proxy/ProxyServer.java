package com.velbeno.video.proxy;

import java.io.File;

/**
 * Local proxy that serves video through a disk cache keyed by cacheKey. Note that prefetch takes
 * preloadHeader before cacheKey, unlike the order used by the other methods.
 */
public interface ProxyServer {

  /**
   * 构造可用的代理 Url。
   * @param url 原始的视频源 url。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频，以共享缓存空间，防止出现一个视频在不同 url 缓存多份的问题。
   * @return 新的代理 url，代理服务可以把请求转换到原始 url 进行处理。
   */
  String buildProxyUrl(String url, String cacheKey);

  /**
   * 获取指定缓存实例的缓存文件。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  File getCacheFile(String cacheKey);

  /**
   * 获取指定缓存实例的缓存大小。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @return 缓存大小，单位字节。
   */
  long getCacheSize(String cacheKey);

  /**
   * 判断代理服务是否还在运行。
   * @return 若是 true。
   */
  boolean isAlive();

  /**
   * 判断视频源是否有缓存。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @return 若是 true。
   */
  boolean isCached(String cacheKey);

  /**
   * 提前缓存指定的视频源头。
   * @param requestUrl 视频的 url。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   * @param preloadHeader header信息
   */
  void prefetch(String requestUrl, String preloadHeader, String cacheKey);

  /**
   * 注册一个视频信息监听器。
   * @param proxyListener 监听器对象。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  void registerProxyListener(ProxyListener proxyListener, String cacheKey);

  /**
   * 释放指定视频的代理引擎，需要在界面相关的回调中使用，比如 Activity#onDestroy()。
   * @param cacheKey 视频的 cacheKey，用于区分不同的视频。
   */
  void release(String cacheKey);

  /**
   * 异步的关闭代理服务。
   */
  void shutdownAsync();

  /**
   * 异步的启动代理服务。
   */
  void startAsync();

  /**
   * 反注册视频信息监听器。
   * @param proxyListener 监听器对象。
   */
  void unregisterProxyListener(ProxyListener proxyListener);
}
