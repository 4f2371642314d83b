package com.kwai.video.editorsdk2;

import android.content.Context;
import com.kwai.ksvideorendersdk.EditorSDKSoLoader;
import com.kwai.video.clipkit.hardware.HardwareConfigManager;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

/**
 * Stands in for the video editor engine's utilities (native), with the members the init tasks
 * call: the decoder config and the resource paths are kept for the engine; no native library is loaded.
 */
public final class EditorSdk2Utils {
  private static HardwareConfigManager.AndroidDecodeConfig sDecoderConfig;
  private static EditorSdk2.ResourcePathConfig sResourcePaths;

  private EditorSdk2Utils() {
  }

  public static void setAndroidDecoderConfig(HardwareConfigManager.AndroidDecodeConfig config) {
    sDecoderConfig = config;
  }

  public static void initJni(Context context, EditorSDKSoLoader.Handler loader,
      EditorSdk2.ResourcePathConfig resourcePaths) {
    sResourcePaths = resourcePaths;
  }
}
