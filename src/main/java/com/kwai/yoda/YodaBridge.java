/*
 * Holds the process-wide state shared by the web container: the bridge config, the foreground
 * flag, the package-download plugin and a map of hybrid package info keyed by id. Yoda fills this
 * state during initialization and from its lifecycle callbacks, and the getters on the get()
 * instance read it.
 */
package com.kwai.yoda;

import androidx.annotation.Keep;

import com.kwai.yoda.api.YodaApi;
import com.kwai.yoda.cache.ResourceCache;
import com.kwai.yoda.interfaces.HybridPlugin;
import com.kwai.yoda.model.AppConfigParams;
import com.kwai.yoda.model.HybridPackageInfo;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class YodaBridge {

  public static final String SDK_NAME = "yoda";

  public static final Object CONFIG_PARAM_LOCK = "config_param_lock";

  public static AppConfigParams sAppConfigParams;

  public BridgeInitConfig mConfig;

  /**
   * Set from Yoda's lifecycle observer; stays false until the first resume.
   */
  public boolean isForeground = false;

  /**
   * HybridPlugin是Yoda Webview使用到的一些能力
   */
  public HybridPlugin mHybridPlugin = new HybridPlugin() {
    // The default plugin defers to the interface's own default method until Yoda.initConfig
    // replaces it.
    @Override
    public void downloadPackage(@NonNull String appId, @NonNull String version, boolean isForce,
        @NonNull String downloadUrl, @NonNull String hyType) {
      HybridPlugin.super.downloadPackage(appId, version, isForce, downloadUrl, hyType);
    }
  };

  /**
   * A concurrent map, so it rejects null keys and values; a merged map that holds either makes
   * putAll throw NullPointerException.
   */
  public final Map<String, HybridPackageInfo> mPackageConfigMap = new ConcurrentHashMap<>();

  /** The container's own api (package list, web proxy), on the app's server. */
  private final YodaApi mYodaApi = new YodaApi();

  private YodaBridge() {
  }

  public static YodaBridge get() {
    return LazyLoadHolder.sInstance;
  }

  public boolean aboveDebugLevel() {
    // True only for levels above DEBUG, that is INFO, WARN or ERROR (3 to 5); false when no config
    // is set.
    return mConfig != null && mConfig.mDebugLevel > DebugLevel.DEBUG;
  }

  public BridgeInitConfig getConfig() {
    return mConfig;
  }

  @NonNull
  public Map<String, HybridPackageInfo> getHybridConfigMap() {
    return mPackageConfigMap;
  }

  public YodaApi getYodaApi() {
    return mYodaApi;
  }

  public HybridPlugin getHybridPlugin() {
    return mHybridPlugin;
  }

  // 初始化config
  public void init(BridgeInitConfig config) {
    // A null config fails fast with IllegalStateException instead of leaving the bridge half set
    // up.
    if (config == null) {
      throw new IllegalStateException("Yoda process() fail");
    }
    mConfig = config;
  }

  public boolean isForeground() {
    return isForeground;
  }

  public void setForeground(boolean foreground) {
    isForeground = foreground;
  }

  public void setHybridConfigMap(Map<String, HybridPackageInfo> map) {
    // Merges rather than replaces, so ids missing from the new map keep their old entries. Each
    // incoming id has its resource config parsed only after all entries are stored.
    if (map != null) {
      mPackageConfigMap.putAll(map);
      for (String id : map.keySet()) {
        ResourceCache.parseResourceConfig(id);
      }
    }
  }

  public void setHybridPlugin(HybridPlugin hybridPlugin) {
    mHybridPlugin = hybridPlugin;
  }

  private static class LazyLoadHolder {

    public static final YodaBridge sInstance = new YodaBridge();
  }

  /**
   * Source-only int constants for the debug level, numbered so that a larger value means a higher
   * level.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface DebugLevel {

    int NONE = 0;
    int VERBOSE = 1;
    int DEBUG = 2;
    int INFO = 3;
    int WARN = 4;
    int ERROR = 5;
  }
}
