// Stands in for the video player SDK's download-cache hooks of one player (a native cache, not to
// be had here): it keeps the session listener and the cache callback the player was given.
package com.kwai.video.player.kwai_player;

import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.cache.CacheSessionListener;

public class AspectAwesomeCache {

  private CacheSessionListener mCacheSessionListener;
  private AwesomeCacheCallback mAwesomeCacheCallback;

  public void setCacheSessionListener(CacheSessionListener listener) {
    mCacheSessionListener = listener;
  }

  public void setAwesomeCacheCallback(AwesomeCacheCallback callback) {
    mAwesomeCacheCallback = callback;
  }
  /** The cache settings the app's player setup makes, by name; nothing downloads here. */
  private final java.util.Map<String, Object> mSettings = new java.util.HashMap<>();

  public Object getSetting(String name) {
    return mSettings.get(name);
  }

  public void setCacheMode(int mode) {
    mSettings.put("cacheMode", mode);
  }

  public void setCacheUpstreamType(int type) {
    mSettings.put("cacheUpstreamType", type);
  }

  public void setMaxSpeedKbps(int kbps) {
    mSettings.put("maxSpeedKbps", kbps);
  }

  public void setVodP2spDisable() {
    mSettings.put("vodP2spDisabled", true);
  }

  public void setBufferedDataSourceSizeKB(int sizeKB) {
    mSettings.put("bufferedDataSourceSizeKB", sizeKB);
  }

  public void setDataSourceSeekReopenThresholdKB(int thresholdKB) {
    mSettings.put("seekReopenThresholdKB", thresholdKB);
  }

  public void setCacheDownloadConnectTimeoutMs(int timeoutMs) {
    mSettings.put("connectTimeoutMs", timeoutMs);
  }

  public void setCacheDownloadReadTimeoutMs(int timeoutMs) {
    mSettings.put("readTimeoutMs", timeoutMs);
  }

  public void setCacheSocketBufferSizeKb(int sizeKb) {
    mSettings.put("socketBufferSizeKb", sizeKb);
  }

  public void setHodorTaskRetryType(int type) {
    mSettings.put("hodorTaskRetryType", type);
  }

  public void setAegonMTRequestDelayTime(int delayMs) {
    mSettings.put("mtRequestDelayMs", delayMs);
  }
}
