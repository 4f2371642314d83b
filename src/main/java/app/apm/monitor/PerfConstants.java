/*
 * Paths and limits resolved once, when the class first loads; the session id and max log size come
 * from MonitorContext, so its init must run first.
 */
package app.apm.monitor;

import com.velbeno.utility.GlobalConfig;

import java.io.File;

import app.apm.config.MonitorContext;

public final class PerfConstants {
    public static final File perfSdcardDir = new File("/mnt/sdcard/" + MonitorContext.getInstance().getSessionId() + "/performance");
    public static final String perfDir = GlobalConfig.sRoot + "/performance";
    public static final int maxThreads = MonitorContext.getInstance().getMaxLogSize();
    public static final double maxMemoryBytes = Runtime.getRuntime().maxMemory();
    /**
     * The heap limit in whole megabytes, truncated: 268435456 bytes / 1024 / 1024 = 256.
     */
    public static final int maxMemoryMb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
    public static final File fdDir = new File("/proc/self/fd");
    public static final File taskDir = new File("/proc/self/task");


}
