package com.kwai.video.clipkit.benchmark;

import android.content.Context;

/**
 * Stands in for the clip kit's device codec benchmark; no benchmark runs here.
 */
public final class BenchmarkConfigManager {
  private static final BenchmarkConfigManager INSTANCE = new BenchmarkConfigManager();

  public static BenchmarkConfigManager getInstance() {
    return INSTANCE;
  }

  public void init(Context context) {
  }

  public void startAsync() {
  }

  public void stop() {
  }
}
