package com.kwai.framework.cache;

import app.resources.strings.plugin.factory.PluginFactory;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.singleton.SingletonConfig;

import app.cache.dir.AppDirManager;

import java.io.File;

/**
 * The app's file cache for small downloaded resources (lyrics and the like): each key names one
 * file in the cache's folder, which a caller reads if it exists or downloads into.
 */
public class CacheManager {

  public static void register() {
    SingletonConfig.register(CacheManager.class, new PluginFactory<CacheManager>() {
      @Override
      public CacheManager newInstance() {
        return new CacheManager();
      }
    });
  }

  /** The file kept under the key; it may not exist yet. */
  public File get(String key) {
    return new File(Singleton.get(AppDirManager.class).getCacheSubDir(".file_cache"), key);
  }
}
