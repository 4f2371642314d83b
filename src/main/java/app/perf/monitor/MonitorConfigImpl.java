/*
 * Adapts an SdkConfig to the ConfigProvider interface. Some answers come from config fields, a few
 * from build or debug state via SystemUtil, and the rest are fixed constants. The logger, uploader
 * and ratio provider are the AzerothLogger, FileSender and FloatConfig singletons. getCpuRatio is
 * the only method with logic: it validates switchOnRatio and picks a per-process ratio for
 * secondary processes.
 */
package app.perf.monitor;

import android.app.Application;
import android.util.Log;

import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import app.apm.common.util.ProcessCompat;
import app.apm.config.ConfigProvider;
import app.apm.config.EventLogger;
import app.apm.config.FileUploader;
import app.apm.config.MonitorRatioConfig;

public final class MonitorConfigImpl implements ConfigProvider {
  public Application app;
  public SdkConfig config;

  /**
   * config must be non-null and carry an application, because getCpuRatio resolves the process
   * through getApplication.
   */
  public MonitorConfigImpl(SdkConfig config) {
    this.app = config.application;
    this.config = config;
  }

  @Override
  public boolean isSampled() {
    return true;
  }

  @Override
  public boolean isMonitorOn() {
    return false;
  }

  @Override
  public long getCreateTime() {
    return 100L;
  }

  @Override
  public String getAppVersion() {
    return config.appVersion;
  }

  @Override
  public boolean isLaunchMonitorOn() {
    // Launch monitoring follows the enableHprofWhenLow flag.
    return config.enableHprofWhenLow;
  }

  @Override
  public long getDelayMillis() {
    return 1000L;
  }

  @Override
  public int getMaxMonitorCount() {
    return config.maxDumpCount;
  }

  @Override
  public float getSampleRate() {
    // The sample rate comes from memoryRatio.
    return config.memoryRatio;
  }

  @Override
  public float getMemRatio() {
    return 0.8f;
  }

  @Override
  public boolean isNetMonitorOn() {
    // Network monitoring follows the enableCrash flag.
    return config.enableCrash;
  }

  @Override
  public int getMaxCrashCount() {
    return 85;
  }

  @Override
  public int getMaxAnrCount() {
    return 300;
  }

  @Override
  public boolean isMemMonitorOn() {
    return false;
  }

  @Override
  public boolean isBlockMonitorOn() {
    return false;
  }

  @Override
  public boolean isStartupMonitorOn() {
    return false;
  }

  @Override
  public boolean isCpuMonitorOn() {
    return SystemUtil.isHuiduOrDebug();
  }

  @Override
  public float getGlobalRatio() {
    return config.sampleRatio;
  }

  @Override
  public float getCpuRatio() {
    // The range check runs before the process check, so an out-of-range switchOnRatio throws even
    // in secondary processes, where the value is never returned. The values 0 and 1 themselves are
    // accepted.
    if(config.switchOnRatio > 1 || config.switchOnRatio < 0){
      throw new IllegalArgumentException("check para, legal switch on ratio is [0 1]");
    }

    // Secondary processes ignore switchOnRatio and get 0 unless processRatios has an entry for
    // them.
    if (!ProcessCompat.isMainProcess(getApplication())) {
      if (config.processRatios != null) {
        String processName = SystemUtil.getProcessName(getApplication());
        if (TextUtils.isEmpty(processName)) {
          return 0;
        }

        // The key is the text after the last colon, so app:push gives push. A name with no colon
        // is used whole, because lastIndexOf returns -1 and substring then starts at 0.
        String process = processName.substring(processName.lastIndexOf(":") + 1);
        // A missing entry gives 0; get is called twice, once to test for null and once to unbox.
        return config.processRatios.get(process) != null ? config.processRatios.get(process).floatValue()
                : 0;
      }
      return 0;
    }
    Log.d("MonitorConfig"," switch on ratio " + config.switchOnRatio);
    return config.switchOnRatio;
  }

  @Override
  public boolean isFpsMonitorOn() {
    return false;
  }

  @Override
  public boolean isIoMonitorOn() {
    return false;
  }

  @Override
  public boolean isAnrMonitorOn() {
    return false;
  }

  @Override
  public int getMaxThreadCount() {
    return 60;
  }

  @Override
  public boolean isTraceEnabled() {
    return SystemUtil.isDebug();
  }

  @Override
  public String getProcessName() {
    // The process name reported here is the configured appId.
    return config.appId;
  }

  @Override
  public boolean isTestMode() {
    return false;
  }

  @Override
  public String getDeviceId() {
    return "";
  }

  @Override
  public int getMaxLogSize() {
    return 400;
  }

  @Override
  public boolean isSkipRecord() {
    return false;
  }

  @Override
  public boolean isUploadEnabled() {
    return false;
  }

  @Override
  public int getMaxLaunchCount() {
    return 1;
  }

  @Override
  public boolean isForceUpload() {
    return false;
  }

  @Override
  public Application getApplication() {
    return app;
  }

  @Override
  public final FileUploader getExceptionHandler() {
    // The uploader returned here is the FileSender singleton, which HprofUploader2 obtains through
    // MonitorContext.
    return FileSender.getInstance();
  }

  @Override
  public final EventLogger getLogger() {
    return AzerothLogger.getInstance();
  }

  @Override
  public MonitorRatioConfig getLogWriter() {
    return FloatConfig.getInstance();
  }
}
