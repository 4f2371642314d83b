package app.perf.monitor.diagnostic;

import app.perf.monitor.SdkConfig;
import kuaishou.perf.sdk.DefaultInitilizer;

/** What an upload failure log line says about the upload setup. */
public final class UploadDiagnostics {

  private UploadDiagnostics() {
  }

  /** The upload settings in force: url and bizId of the monitor's config, or that there is none. */
  public static String summary() {
    SdkConfig config = DefaultInitilizer.sdkConfig;
    if (config == null) {
      return "no sdk config";
    }
    return "uploadUrl=" + config.uploadUrl + ", bizId=" + config.bizId;
  }
}
