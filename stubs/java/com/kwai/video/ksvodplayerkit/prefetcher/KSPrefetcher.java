package com.kwai.video.ksvodplayerkit.prefetcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the player engine's video prefetcher (downloads the head of upcoming videos).
 * Here the queued tasks are only kept; nothing is downloaded.
 */
public final class KSPrefetcher {
  private static final KSPrefetcher INSTANCE = new KSPrefetcher();
  private final List<NomalPrefetchModel> tasks = new ArrayList<>();

  public static KSPrefetcher getInstance() {
    return INSTANCE;
  }

  public synchronized void addTask(NomalPrefetchModel model) {
    tasks.add(model);
  }

  public synchronized void removeAll() {
    tasks.clear();
  }
}
