package com.velbeno.video.proxy.cache;

import java.io.File;

/**
 * Called when a cached file is served, so the LRU state can be updated.
 */
public interface DiskUsage {

  /**
   * 用于 Lru 管理器更新缓存的状态。
   * @param file 被访问的文件。
   */
  void touch(File file);
}
