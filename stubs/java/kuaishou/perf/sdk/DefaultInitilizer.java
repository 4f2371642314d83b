// Stands in for the perf monitor SDK's entry: a() is the instance, a(config) starts the monitor,
// which here keeps the config for the app's readers (FileSender).
package kuaishou.perf.sdk;

import app.perf.monitor.SdkConfig;

public class DefaultInitilizer {

  private static final DefaultInitilizer INSTANCE = new DefaultInitilizer();

  public static SdkConfig sdkConfig;

  public static DefaultInitilizer a() {
    return INSTANCE;
  }

  public void a(SdkConfig config) {
    sdkConfig = config;
  }
}
