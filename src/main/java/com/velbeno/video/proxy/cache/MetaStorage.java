package com.velbeno.video.proxy.cache;

import com.velbeno.video.proxy.source.SourceMeta;

/**
 * Entries are keyed by cacheKey. The server calls release during shutdown, after all engines are
 * released.
 */
public interface MetaStorage {

  /**
   * 根据给定的视频缓存 key，获取对应的视频信息。
   *
   * @param cacheKey 视频缓存 key。
   * @return 返回视频信息。
   */
  SourceMeta get(String cacheKey);

  /**
   * 存放视频信息。
   *
   * @param cacheKey   视频缓存 key。
   * @param sourceMeta 视频信息。
   */
  void put(String cacheKey, SourceMeta sourceMeta);

  /**
   * 释放资源。
   */
  void release();
}
