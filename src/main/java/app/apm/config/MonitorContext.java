/*
 * Holds the monitoring configuration as one lazily created shared object. init(ConfigProvider)
 * copies provider values and adds the process name, preload state, channel and timestamps.
 * initOptions(MonitorConfig) then sets the run switches once and narrows isMonitorOn. BaseMonitor
 * and PerfConstants read getters here in their static initialisers, so init must run before either
 * class is first loaded.
 */
package app.apm.config;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;

import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import java.util.concurrent.TimeUnit;

import app.apm.common.util.Logger2;
import app.apm.common.util.ProcessCompat;
import app.apm.common.util.RatioDefaults;

public class MonitorContext {

    /**
     * Created by the first getInstance call while still null. It is public and non-final, so
     * assigning it directly changes what getInstance returns from then on.
     */
    public static MonitorContext instance;
    public Application application;
    public EventLogger logger;
    public BaseMonitor monitorConfig;
    public MonitorRatioConfig logWriter;

    /**
     * initOptions sets these from the matching MonitorConfig fields, except isInternal and
     * isFpsEnabled, which init fills from the provider.
     */
    public boolean isUnderTest;
    public boolean isOffline;
    public boolean isSilent;
    public boolean isMonitorOn;
    public boolean isLaunchEnabled;
    public boolean isCrashEnabled;
    public boolean isAnrEnabled;
    public boolean isInternal;
    public boolean isFirstLaunch;
    public boolean isFpsEnabled;

    /**
     * getMemRatio returns memRatio, and BaseMonitor uses it as the shared sampling ratio when
     * ProcessCompat.useGlobalRatio() is true. cpuRatio becomes every monitor's starting ratio
     * through BaseMonitor.ONLINE_MONITOR_RATIO.
     */
    public float memRatio;
    public float globalRatio;
    public float sampleRate;
    public float cpuRatio;

    public int maxMonitorCount;
    public int maxLogSize;
    public int maxThreadCount;
    public int maxAnrCount;
    public int maxLaunchCount;
    public int maxCrashCount;

    /**
     * init stamps this with System.currentTimeMillis() and getCreateTime returns it. startTime
     * instead holds the provider's getCreateTime value and is what getStartTime returns.
     */
    public long createTime = 0;
    public long startTime;

    public long startTimeMillis = 0;
    /**
     * One second (1000 ms) until init overwrites it with the provider's delay.
     */
    public long delayMillis = TimeUnit.SECONDS.toMillis(1);

    public String appVersion;
    public String deviceId;
    public String processName;
    public String channel;
    public String sessionId;


    /**
     * These keep their false defaults in release builds, because init assigns them only when
     * SystemUtil.isRelease() is false.
     */
    public boolean isCpuMonitorOn = false;
    public boolean isMemMonitorOn = false;
    public boolean isFpsMonitorOn = false;
    public boolean isBlockMonitorOn = false;
    public boolean isStartupMonitorOn = false;
    public boolean isIoMonitorOn = false;
    public boolean isAnrMonitorOn = false;
    public boolean isTraceEnabled = false;
    public boolean isNetMonitorOn = false;
    public boolean isLaunchMonitorOn = false;
    public boolean isTestMode = false;
    public boolean isForceUpload;
    public boolean isAutoLogEnabled;
    /**
     * initOptions sets this on its first call; once it is true, later initOptions calls only log
     * and return.
     */
    public boolean isInitialized = false;
    public boolean isPreloaded;
    public FileUploader exceptionHandler;





    public static MonitorContext getInstance() {
        if (instance == null) {
            instance = new MonitorContext();
        }
        return instance;
    }

    public long getDelayMillis() {
        return delayMillis;
    }


    /**
     * When no non-empty version is stored, falls back to the installed package's versionName and
     * caches it in the field. On NameNotFoundException the trace is printed and the stored null or
     * empty value is returned, so the lookup runs again on the next call. application must already
     * be set by init.
     */
    public String getAppVersion() {
        if (TextUtils.isEmpty(appVersion)) {
            try {
                appVersion = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appVersion;
    }

    public int getMaxThreadCount() {
        return maxThreadCount;
    }

    public int getMaxCrashCount() {
        return maxCrashCount;
    }

    public int getMaxAnrCount() {
        return maxAnrCount;
    }

    public int getMaxLaunchCount() {
        return maxLaunchCount;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * Turns a null channel into the literal text "null" and stores it, so callers always get a
     * non-null String; an empty channel is returned unchanged.
     */
    public String getChannel() {
        if (null == channel) {
            channel = "null";
        }
        return channel;
    }

    public float getMemRatio() {
        return memRatio;
    }

    public float getCpuRatio() {
        return cpuRatio;
    }

    public boolean isTraceEnabled() {
        return isTraceEnabled;
    }

    public FileUploader getExceptionHandler() {
        return exceptionHandler;
    }

    public MonitorRatioConfig getLogWriter() {
        return logWriter;
    }

    public EventLogger getLogger() {
        return logger;
    }

    public float getSampleRate() {
        return sampleRate;
    }

    public int getMaxMonitorCount() {
        return maxMonitorCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getMaxLogSize() {
        return maxLogSize;
    }

    public BaseMonitor getMonitorConfig() {
        return monitorConfig;
    }

    public boolean isMonitorOn() {
        return isMonitorOn;
    }

    public boolean isBlockMonitorOn() {
        return isStartupMonitorOn;
    }

    public boolean isFpsMonitorOn() {
        return isFpsMonitorOn;
    }

    public boolean isStartupMonitorOn() {
        return isLaunchMonitorOn;
    }

    /**
     * Copies provider values into fields, adding values read from ProcessCompat and RatioDefaults
     * and the current time. Unlike initOptions it has no guard, so calling it again overwrites the
     * values it sets.
     */
    public void init(ConfigProvider provider) {
        application = provider.getApplication();
        isInternal = provider.isTraceEnabled();
        appVersion = provider.getAppVersion();
        isFpsEnabled = provider.isFpsMonitorOn();
        processName = TextUtils.emptyIfNull(ProcessCompat.getProcessName(application));
        isPreloaded = ProcessCompat.isPreloaded(application);
        channel = ProcessCompat.getChannel(application);
        createTime = System.currentTimeMillis();
        startTimeMillis = RatioDefaults.getStartTimeMillis();
        logger = provider.getLogger();
        isForceUpload = provider.isForceUpload();
        exceptionHandler = provider.getExceptionHandler();
        // The monitor and test flags are taken from the provider only outside release builds; in a
        // release build they keep whatever values they already held.
        if (!SystemUtil.isRelease()) {
            isCpuMonitorOn = provider.isCpuMonitorOn();
            isFpsMonitorOn = provider.isMemMonitorOn();
            isMemMonitorOn = provider.isBlockMonitorOn();
            isBlockMonitorOn = provider.isSkipRecord();
            isIoMonitorOn = provider.isAnrMonitorOn();
            isNetMonitorOn = provider.isStartupMonitorOn();
            isAnrMonitorOn = provider.isIoMonitorOn();
            isTestMode = provider.isTestMode();
            isStartupMonitorOn = provider.isMonitorOn();
            isLaunchMonitorOn = provider.isNetMonitorOn();
        }
        // From here on, values are copied in every build type.
        cpuRatio = provider.getCpuRatio();
        memRatio = provider.getGlobalRatio();
        deviceId = provider.getDeviceId();
        sessionId = provider.getProcessName();
        isAutoLogEnabled = provider.isUploadEnabled();
        logWriter = provider.getLogWriter();
        maxLogSize = provider.getMaxLogSize();
        sampleRate = provider.getSampleRate();
        maxMonitorCount = provider.getMaxMonitorCount();
        globalRatio = provider.getMemRatio();
        delayMillis = provider.getDelayMillis();
        startTime = provider.getCreateTime();
        maxCrashCount = provider.getMaxCrashCount();
        maxLaunchCount = provider.getMaxLaunchCount();
        maxThreadCount = provider.getMaxThreadCount();
        maxAnrCount = provider.getMaxAnrCount();
        isTraceEnabled = provider.isLaunchMonitorOn();
    }

    /**
     * Applies a MonitorConfig once only; a second call logs and returns, so the first options win.
     * Example: with monitorOn true and canMonitorLaunch() true, API 16 gives isMonitorOn false,
     * while API 17 or higher keeps it true.
     */
    public void initOptions(MonitorConfig options) {
        if (isInitialized) {
            Logger2.logMessage("context init more than once!");
            return;
        }
        isInitialized = true;
        isMonitorOn = options.monitorOn;
        isUnderTest = options.underTest;
        isSilent = options.silent;
        isOffline = options.offline;
        isCrashEnabled = options.crashEnabled;
        isAnrEnabled = options.anrEnabled;
        isLaunchEnabled = options.launchEnabled;
        isFirstLaunch = options.firstLaunch;

        // When RatioDefaults.canMonitorLaunch() is false, the message is logged and isMonitorOn is
        // forced to false below.
        final boolean isLegal = RatioDefaults.canMonitorLaunch();
        if (!isLegal) {
            Logger2.logMessage("activity launch monitor has been canceled because of something wrong happens!");
        }
        // JELLY_BEAN is API 16, so this check passes only on API 17 or newer.
        final boolean isDeviceHardwareAccelerated = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN;
        isMonitorOn = isMonitorOn && isLegal && isDeviceHardwareAccelerated;
    }

    /**
     * getMonitorConfig returns whatever was stored here; init and initOptions leave it untouched.
     */
    public void setMonitorConfig(BaseMonitor config) {
        monitorConfig = config;
    }
}
