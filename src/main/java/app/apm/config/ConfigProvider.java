/*
 * Supplies the monitoring settings: the Application, on/off flags, sampling ratios, count and size
 * limits, a delay, the event logger and the uploader. MonitorContext.init reads these getters and
 * stores the results, reading several flag getters only when SystemUtil.isRelease() is false.
 */
package app.apm.config;

import android.app.Application;

public interface ConfigProvider {
    Application getApplication();

    boolean isAnrMonitorOn();

    String getDeviceId();

    String getAppVersion();

    boolean isForceUpload();

    String getProcessName();

    EventLogger getLogger();

    boolean isUploadEnabled();

    int getMaxMonitorCount();

    /**
     * Must not be null, because BaseMonitor's static fields call getCollectRatio and
     * getReportRatio on the stored value when that class loads.
     */
    MonitorRatioConfig getLogWriter();

    int getMaxAnrCount();

    boolean isFpsMonitorOn();

    boolean isMemMonitorOn();

    boolean isIoMonitorOn();

    boolean isTestMode();

    int getMaxThreadCount();

    long getDelayMillis();

    float getSampleRate();

    boolean isTraceEnabled();

    float getGlobalRatio();

    int getMaxCrashCount();

    boolean isCpuMonitorOn();

    float getMemRatio();

    FileUploader getExceptionHandler();

    boolean isStartupMonitorOn();

    boolean isBlockMonitorOn();

    boolean isLaunchMonitorOn();

    boolean isSkipRecord();

    float getCpuRatio();

    boolean isMonitorOn();

    int getMaxLogSize();

    long getCreateTime();

    boolean isNetMonitorOn();

    int getMaxLaunchCount();

    boolean isSampled();
}
