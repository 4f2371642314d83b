package com.kwai.video.clipkit.hardware;

/**
 * Stands in for the clip kit's hardware codec config, which the real kit fetches for the device
 * model. Here no config is known: getAndroidDecodeConfig gives null.
 */
public final class HardwareConfigManager {
  /** The decoder choice for the editor engine (video and cover decoder types). */
  public static class AndroidDecodeConfig {
    public String tvdType;
    public String cvdType;
    public boolean cvdCacheOn;
    public String hevcDecoderName;
  }

  private static final HardwareConfigManager INSTANCE = new HardwareConfigManager();

  public static HardwareConfigManager getInstance() {
    return INSTANCE;
  }

  public void init() {
  }

  public AndroidDecodeConfig getAndroidDecodeConfig() {
    return null;
  }
}
