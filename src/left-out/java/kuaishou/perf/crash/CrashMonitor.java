/*
 * Sets up crash reporting from the SDK's static `DefaultInitilizer.config`. `attach` builds a
 * `CrashReportConfig` from that config and initialises exception handling only when the config
 * exists and `enableSystemInfo` is on. It returns whether it did so. Initialisation and the
 * remaining monitor behaviour defer to `BaseMonitor`.
 */
package kuaishou.perf.crash;

import android.content.Context;
import android.content.pm.PackageManager;

import com.kwai.middleware.azeroth.utils.DeviceIDUtil;

import kuaishou.perf.sdk.DefaultInitilizer;

import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;
import crash.report.CrashReportConfig;
import crash.report.ExceptionInitializer;
import app.perf.monitor.MonitorManager;

public class CrashMonitor extends BaseMonitor {

    /**
     * Fills the builder from the application, its device id, app version, build number and user
     * id; upload is turned on only when `uploadEnabled` is set.
     */
    private CrashReportConfig buildParams(){
        CrashReportConfig.CrashReportConfigBuilder configBuilder = new CrashReportConfig.CrashReportConfigBuilder();
        configBuilder.setApplication(DefaultInitilizer.config.application);
        configBuilder.setDeviceId(DeviceIDUtil.getDeviceId(DefaultInitilizer.config.application));
        configBuilder.setUserId(DefaultInitilizer.config.getSdkName());
        configBuilder.setAppVersion(getAppVersion(DefaultInitilizer.config.application));
        configBuilder.setBuildNumber(DefaultInitilizer.config.buildNumber);
        configBuilder.setUserId(DefaultInitilizer.config.userId);
        if (DefaultInitilizer.config.uploadEnabled) {
            configBuilder.enableUpload();
        }
        return configBuilder.build();

    }

    /**
     * Returns the own package's `versionName`, or null when the package lookup fails.
     */
    private static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void doRegister() {
        MonitorManager.register(new CrashMonitor());
    }


    @Override
    public boolean attach(MonitorConfig config) {
        // A null config or `enableSystemInfo` off leaves crash reporting uninitialised and makes
        // `attach` return `false`.
        if (DefaultInitilizer.config != null && DefaultInitilizer.config.enableSystemInfo) {
            ExceptionInitializer.initialize(buildParams());
            return true;
        }
        return false;
    }

    @Override
    public boolean initMonitor(MonitorConfig config) {
        return super.initMonitor(config);
    }



    @Override
    public String getName() {
        return "CrashMonitor";
    }

    @Override
    public boolean monitorHandle() {
        return false;
    }

}
