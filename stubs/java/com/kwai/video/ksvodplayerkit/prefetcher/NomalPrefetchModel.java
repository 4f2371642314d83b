package com.kwai.video.ksvodplayerkit.prefetcher;

/** Stands in for the player engine's prefetch task: a video url, its cache key, a priority. */
public class NomalPrefetchModel {
  public final String url;
  public final String cacheKey;
  public final int priority;

  public NomalPrefetchModel(String url, String cacheKey, int priority) {
    this.url = url;
    this.cacheKey = cacheKey;
    this.priority = priority;
  }
}
