package com.kwai.yoda.hybrid;

/** Fills a placeholder of a prefetch request's body; null when it has no value for the key. */
public interface PrefetchEventCallback {
  String parsePlaceHolder(String key);
}
