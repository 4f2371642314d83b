package com.kwai.video.editorsdk2;

import com.kwai.video.clipkit.hardware.HardwareConfigManager;

/**
 * Stands in for the video editor engine's utilities (native), with the members the init tasks
 * call: the decoder config is kept for the engine.
 */
public final class EditorSdk2Utils {
  private static HardwareConfigManager.AndroidDecodeConfig sDecoderConfig;

  private EditorSdk2Utils() {
  }

  public static void setAndroidDecoderConfig(HardwareConfigManager.AndroidDecodeConfig config) {
    sDecoderConfig = config;
  }
}
