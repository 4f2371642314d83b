// Stands in for Flutter's launch settings of a Flutter activity.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {
  public static final String EXTRA_BACKGROUND_MODE = "background_mode";
  public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";

  private FlutterActivityLaunchConfigs() {
  }

  public enum BackgroundMode {
    opaque,
    transparent
  }
}
