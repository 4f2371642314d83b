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
}
