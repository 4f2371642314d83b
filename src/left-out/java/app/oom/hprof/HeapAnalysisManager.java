/*
 * Watches JVM heap, file-descriptor and thread counts through JvmMonitor; when a limit is crossed
 * it fork-dumps an hprof into the hprof-aly directory and hands it to HeapAnalysisService for
 * on-device analysis. Callers run initialize, then startMonitoring, which after retryDelayMs runs
 * startHprofMonitor on a worker thread. That thread checks the per-version analysis count and time
 * window, reanalyses leftovers via retryAnalysis, then configures and starts the monitor. The
 * foreground flag, set by onForeground and onBackground, decides whether a fresh dump is analysed
 * at once or deferred through foregroundCallback. AnalysisResultCallback then uploads or deletes
 * the files.
 */
package app.oom.hprof;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;

import com.kuaishou.oomkiller.dump.HprofDumpHacker;
import com.velbeno.utility.Log;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kuaishou.perf.oom.analysis.HeapAnalysisService;
import kuaishou.perf.oom.monitor.JvmMonitor;

import app.apm.config.MonitorContext;
import n.a.e.data.ServerInfo;
import n.a.e.dump.HprofDumper;
import n.a.e.provider.AppInfoProvider;
import n.a.e.provider.ExtraInfo;
import n.a.e.provider.ForegroundListener;
import n.a.e.upload.HprofHandler;
import n.a.e.upload.HprofUploader2;
import n.a.e.upload.JsonHandler;
import n.a.e.upload.JsonUploader;
import n.a.e.util.PerfLog;

/**
 * 堆内存分析管理器
 * 负责监控 JVM 内存状态，在 OOM 临界值时自动 dump hprof 并上传分析
 */
public class HeapAnalysisManager implements ExtraInfo {

    /** 监控配置 */
    public static class AnalysisConfig {
        public boolean enabled = true;
        public boolean debugMode = false;

        /**
         * fd 触发阈值
         */
        public int fdThreshold = 900;
        /**
         * 线程触发阈值
         */
        public int threadThreshold = 750;
        /**
         * 重试次数
         */
        public int retryTimes = 3;
        /**
         * 监控间隔 单位是 ms 默认 15s
         */
        public int pollInterval = 15000;
        /**
         * 版本首次启动后允许分析的最大天数
         */
        public int maxDays = 15;
        /**
         * 一个版本监控统计的最大次数
         */
        public int maxTimes = 5;
        /**
         * 触发监控的内存比例
         */
        public float heapThreshold = 0.8f;
        /**
         * 初次启动启动后，多久后开始监控内存，单位是 ms
         */
        public long retryDelayMs = 8000L;
        public float maxHeapRatio = 0.80f;

        /**
         * 按机型生成默认配置
         */
        public static AnalysisConfig createDefault() {
            // Thresholds follow the heap limit in MB with 10 MB slack. A 512 MB limit gives 0.80,
            // 256 MB gives 0.85 (256 ≥ 246) and 128 MB gives 0.9 (128 ≥ 118); below 118 MB the 0.8
            // default stays. A non-zero sample rate and monitor count from MonitorContext then
            // override heapThreshold and retryTimes.
            AnalysisConfig config = new AnalysisConfig();

            // 这里 根据当前机型，高内存机型我就把阈值调低，低内存机型我就调高
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            if (maxMemory >= 512 - 10) {
                config.heapThreshold = 0.80f;
            } else if (maxMemory >= 256 - 10) {
                config.heapThreshold = 0.85f;
            } else if (maxMemory >= 128 - 10) {
                config.heapThreshold = 0.9f;
            }

            // When RomUtils.isEmui() holds on API 26 or lower, the thread trigger drops to 450;
            // everywhere else it is 750.
            if (RomUtils.isEmui() && Build.VERSION.SDK_INT <= 26) {
                config.threadThreshold = 450;
            } else {
                config.threadThreshold = 750;
            }

            if(MonitorContext.getInstance().getSampleRate() != 0.0) {
                config.heapThreshold = MonitorContext.getInstance().getSampleRate();
            }

            if(MonitorContext.getInstance().getMaxMonitorCount() != 0) {
                config.retryTimes = MonitorContext.getInstance().getMaxMonitorCount();
            }

            config.debugMode = MonitorContext.getInstance().isTraceEnabled();

            return config;
        }
    }
    /**
     * Static, so one hprof handler is shared by every manager, by the static uploadPendingHprof
     * and by AnalysisResultCallback.
     */
    public static HprofHandler hprofUploader = new HprofUploader2();
    public Application application;
    public JsonHandler jsonUploader = new JsonUploader();

    public AnalysisConfig config;

    /**
     * versionKey is "<app version>_times" in the apm_hprof_analysis preferences; analysisTimes is
     * the count read from it when startHprofMonitor runs, and the count stored back is always this
     * value plus one.
     */
    public String versionKey;
    public int analysisTimes;
    public SharedPreferences prefs;

    public AppInfoProvider appInfo;

    public ForegroundListener foregroundCallback;
    public JvmMonitor jvmMonitor;
    /**
     * foreground starts true, so a threshold hit before any lifecycle callback is analysed
     * immediately; thresholdReached, once set by the threshold callback, keeps onForeground and
     * startHprofMonitor from starting the monitor again.
     */
    public boolean  foreground = true;
    public boolean  thresholdReached = false;

    public static JsonHandler getJsonUploader(HeapAnalysisManager manager) {
        return manager.jsonUploader;
    }

    public static AnalysisConfig getConfig(HeapAnalysisManager manager) {
        return manager.config;
    }

    /**
     * Scans PerfLog.getHprofPath(): files with the current version prefix and ending in "hprof" go
     * to the shared handler, or are deleted when it is null, and every other file there is
     * deleted. Does nothing if the directory is absent.
     */
    public static void uploadPendingHprof() {
        // 只上传当前版本的 hprof，其余文件删除
        String version = MonitorContext.getInstance().getAppVersion();
        PerfLog.logInfo("HeapAnalysisService", "uploadHprofDumpedWhenOOM version:" + version, false);
        File file = new File(PerfLog.getHprofPath());
        if(!file.exists()) {
            return;
        }
        for(File f : file.listFiles()) {
            if(f.getName().startsWith(version)
                    && f.getName().endsWith("hprof")) {

                if(  hprofUploader != null)
                {
                    hprofUploader.handle(f);
                }else{
                    f.delete();
                    PerfLog.logInfo("HeapAnalysisService", "uploadHprofDumpedWhenOOM hprofUploader is null:"+(HeapAnalysisManager.hprofUploader == null), false);
                }

            }
            else {
                f.delete();
            }
        }
    }

    /**
     * 当前应用进程退到后台
     */
    public void onBackground() {
        Log.i("HeapAnalysisService", "onBackground");
        // While in background no thresholds are checked; onForeground starts the monitor again
        // unless a dump was already triggered.
        foreground = false;
        if(jvmMonitor != null)
        {
            jvmMonitor.stop();
        }

    }
    /**
     * 当前应用进程回到前台
     */
    public void onForeground() {
        Log.i("HeapAnalysisService", "onForeground");
        // The flag write shares a lock with the threshold callback's check, so a dump made in
        // background either sees foreground true and is analysed there, or has already installed
        // foregroundCallback by the time it is read below.
        synchronized (this) {
            foreground = true;
        }
        if(jvmMonitor != null && ! this.thresholdReached)
        {
           // 没有触发，则启动
            jvmMonitor.start();

        }
        // Read into a local because the deferred callback clears foregroundCallback itself when it
        // runs.
        ForegroundListener callback = foregroundCallback;
        if (callback != null){
            callback.onForeground();
        }
    }

    public final void startHprofMonitor() {
        // Runs on its own thread because it reads SharedPreferences, scans and reanalyses files
        // and initialises the fork dump before starting the monitor.
        new Thread(() -> {
            try {
                // An empty version is only logged; the key then becomes just "_times".
                if (TextUtils.isEmpty(appInfo.getAppVersion())) {
                    PerfLog.logInfo("HeapAnalysisService", "appversion is empty!!! please set first!", true);
                }
                versionKey = appInfo.getAppVersion() + "_times";

                prefs = application.getSharedPreferences("apm_hprof_analysis", Context.MODE_PRIVATE);
                this.analysisTimes = prefs.getInt(versionKey, 0);
                PerfLog.logInfo("HeapAnalysisService",
                        "appVersionKey:" + versionKey + " analysisTimes:" + analysisTimes + " maxTimes:" + config.maxTimes,
                        false);

                // With maxTimes 5, a version whose stored count is 5 or more stops here, unless
                // the startup monitor flag in MonitorContext is on.
                if (analysisTimes >= config.maxTimes
                        && !MonitorContext.getInstance().isStartupMonitorOn()) {
                    PerfLog.logInfo("HeapAnalysisService", "current version is out of max analysis times!", false);
                    return;
                }

                long firstLaunchTime = appInfo.getStartTime();

                long maxDays = config.maxDays;
                PerfLog.logInfo("HeapAnalysisService", "firstLaunchTime:lastUpdateTime:"+firstLaunchTime+" maxDays:"+maxDays, false);
                // With maxDays 15 the window is 15*24*60*60*1000 = 1,296,000,000 ms after
                // firstLaunchTime; a firstLaunchTime of 0 skips the check.
                if (firstLaunchTime != 0
                        && System.currentTimeMillis() - firstLaunchTime > maxDays * 24 * 60 * 60 * 1000L
                        && !MonitorContext.getInstance().isStartupMonitorOn()) {
                    PerfLog.logInfo("HeapAnalysisService", "current version is out of time window!", false);
                    return;
                }

                // Needs prefs and versionKey set above, because retryAnalysis writes the count.
                retryAnalysis(application.getApplicationContext());
                PerfLog.logInfo("HeapAnalysisService",
                        "enable hprof dump local analysis, heapThreshold:" + config.heapThreshold +
                                " fdThreshold:" + config.fdThreshold + " threadThreshold:" + config.threadThreshold
                                + " retryTimes:" + config.retryTimes + " pollInterval:" + config.pollInterval, true);
                Log.i("HeapAnalysisService", "initJVMMonitor");


                final HprofDumpHacker hprofDumpHacker = new HprofDumpHacker();
                // If the fork dump cannot be initialised, the monitor is never configured or
                // started, so nothing is dumped in this process.
                if (!hprofDumpHacker.initForkDump()) {
                    PerfLog.logInfo("HeapAnalysisService", "don't supportForkDum", true);
                    return;
                }
                if(jvmMonitor == null)
                {
                    jvmMonitor = new JvmMonitor();
                }
                // The lambda runs when the heap, fd or thread limit is crossed; its reason string
                // later becomes the ServerInfo label.
                jvmMonitor.configure(config.heapThreshold, config.fdThreshold,
                        config.threadThreshold, config.retryTimes, config.pollInterval, reason -> {
                            try {
                                PerfLog.logInfo("HeapAnalysisService", "already call onThreshold :"+reason, false);
                                // Set first so that a later onForeground does not restart the
                                // monitor; the count is stored before the dump, so a dump that
                                // fails still counts toward maxTimes.
                                thresholdReached = true;
                                prefs.edit().putInt(versionKey, analysisTimes + 1).apply();
                                String appVersion = appInfo.getAppVersion();
                                String baseFileString = appVersion + "_";
                                String jsonDir = PerfLog.getBaseDir()
                                        + File.separator + "performance" + File.separator + "memory" + File.separator
                                        + "hprof-aly";
                                File jsonDirFile = new File(jsonDir);
                                if (!jsonDirFile.exists()) {
                                    jsonDirFile.mkdirs();
                                }
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SSS", Locale.CHINESE);
                                String dateFormat = sdf.format(new Date());

                                // The .hprof and .json share the stem
                                // "<version>_yyyy-MM-dd_HH-mm-ss_SSS", which retryAnalysis relies
                                // on to pair them by swapping the suffix.
                                String hprofName = baseFileString + dateFormat + ".hprof";
                                String path = jsonDir + File.separator + hprofName;
                                File hprofFile = new File(path);
                                // Created empty up front. If the space check below fails it stays
                                // empty, and a later retryAnalysis passes it to analyzeHprof,
                                // which deletes it for its zero length.
                                hprofFile.createNewFile();

                                // forkdump
                                String tmpFdFileLockPath = PerfLog.getBaseDir() + File.separator + "jvmheapdump" + android.os.Process.myPid() + ".ipc";

                                String fileName = baseFileString + dateFormat + ".json";
                                String jsonPath = jsonDir + File.separator + fileName;
                                PerfLog.logInfo("HeapAnalysisService", "hprof analysis dir:"+jsonDir, false);
                                if (!PerfLog.hasEnoughSpace(jsonDir)) {
                                    PerfLog.logInfo("HeapAnalysisException", "available space not enough", true);
                                    return;
                                }
                                PerfLog.logInfo("HeapAnalysisService", "start hprof dump", true);
                                hprofDumpHacker.forkDump(path, tmpFdFileLockPath);
                                PerfLog.logInfo("HeapAnalysisService", "start hprof dump over", true);
                                // enough process to write dump file
                                Thread.sleep(1000);
                                PerfLog.logInfo("HeapAnalysisService", "start hprof analysis", true);
                                boolean analyzeNow;
                                // A deferred callback keeps path, jsonPath and reason and runs
                                // analyzeHprof on the next onForeground.
                                synchronized (HeapAnalysisManager.this) {
                                analyzeNow = foreground;
                                if (!analyzeNow) {
                                    foregroundCallback = () -> {
                                        // 应用回到前台时再分析
                                        foregroundCallback = null;
                                        analyzeHprof(application.getApplicationContext(), path, jsonPath, jsonDir, reason);
                                    };
                                }
                                }
                                if(analyzeNow) {
                                    // 当前应用在前台时，立即分析

                                    analyzeHprof(application.getApplicationContext(), path, jsonPath, jsonDir, reason);

                                }

                            } catch (Exception e) {
                                // Failures are logged and swallowed; thresholdReached stays true,
                                // so onForeground will not restart the monitor.
                                e.printStackTrace();
                                PerfLog.logInfo("HeapAnalysisException", "onJvmThreshold Exception " + e.getMessage(), true);
                            }

                        }
                );
                // A threshold already reached in this process keeps the monitor stopped.
                if(!this.thresholdReached) {
                    jvmMonitor.start();
                }

            } catch (Throwable t) {
                t.printStackTrace();
                PerfLog.logInfo("HeapAnalysisException", "startOOMTrack Exception " + t.getMessage(), true);
            }
        }).start();

    }

    public void startMonitoring() {
        // Only API levels 21 through 29 are monitored. initialize must have run first, since
        // application, appInfo and config are used here.
        if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 29) {
            return;
        }
        HprofDumper.getInstance().init(application.getApplicationContext(), appInfo.getAppVersion(), this.config);
         // startHprofMonitor is posted to the main looper after retryDelayMs (8000 ms by default)
         // and then moves its work to its own thread.
         new Handler(application.getMainLooper()).postDelayed(this::startHprofMonitor, config.retryDelayMs);
    }

    public static HprofHandler getHprofUploader() {
        return hprofUploader;
    }

    // 初始化方法
    public void initialize(Application application, AppInfoProvider appInfo) {
        initialize(application, null, appInfo);
    }

    public void initialize(Application application, AnalysisConfig config,AppInfoProvider appInfo) {
       this.application = application;
        this.appInfo = appInfo;
        this.config = config;
        // A null config is replaced by createDefault(), which reads MonitorContext.
        if (this.config == null) {
            this.config = AnalysisConfig.createDefault();
        }
        PerfLog.setApp(application);
    }

    // 公共方法
    public void setJsonUploader(JsonHandler uploader) {
        this.jsonUploader = uploader;
    }

    public void setHprofUploader(HprofHandler uploader) {
        // Writes the static field, so the handler changes for every manager and for
        // uploadPendingHprof.
        this.hprofUploader = uploader;
    }

    public static void setAnalysisEnabled(boolean enable) {
        HprofDumper.getInstance().setEnabled(enable);
    }



    /**
     * Pairs each current-version .hprof in hprof-aly with its .json. A missing .json is treated as
     * an unfinished analysis: an empty .json is created and the dump is reanalysed with the label
     * "reanalysis". An existing .json, empty or not, makes both files get deleted. Files from
     * other versions are deleted.
     */
    public final void retryAnalysis(Context context) {
        try {
            String jsonDir = PerfLog.getBaseDir()
                    + File.separator + "performance" + File.separator + "memory" + File.separator + "hprof-aly";
            File dir = new File(jsonDir);
            if (!dir.exists()) {
                return;
            }
            boolean isCurrent = false;
            for (File file : dir.listFiles()) {
                if (!file.exists()) {
                    return;
                }
                if (!file.getName().startsWith(appInfo.getAppVersion())) {
                    file.delete();
                    continue;
                }
                isCurrent = true;
                String hprofPath = file.getAbsolutePath();
                if (hprofPath.endsWith(".hprof")) {
                    // Strips the 6-character ".hprof": "<dir>/1.0_x.hprof" becomes "<dir>/1.0_x",
                    // then "<dir>/1.0_x.json".
                    String path = hprofPath.substring(0, hprofPath.length() - 6);
                    String jsonPath = path + ".json";
                    File jsonFile = new File(jsonPath);
                    if (!jsonFile.exists()) {
                        Log.i("HeapAnalysisService", "retry analysis json not exist");
                        jsonFile.createNewFile();
                        analyzeHprof(context, hprofPath, jsonPath, jsonDir, "reanalysis");
                    } else if (jsonFile.length() == 0) {
                        Log.i("HeapAnalysisService", "retry analysis json file length 0");
                        jsonFile.delete();
                        file.delete();
                    } else {

                        PerfLog.logInfo("HeapAnalysisService", "retry analysis json file length normal", true);
                        jsonFile.delete();
                        file.delete();
                    }
                }
            }
            // Only when some current-version file (.hprof or .json) was seen is this run counted
            // toward maxTimes.
            if (!isCurrent) {
                return;
            }
            prefs.edit().putInt(versionKey, analysisTimes + 1).apply();
        } catch (Exception e) {
            e.printStackTrace();
            PerfLog.logInfo("HeapAnalysisException", "retryAnalysis " + e.getMessage(), true);
        }

    }

    /**
     * Returns early for an empty dump. Otherwise it counts the analysis and starts
     * HeapAnalysisService with a ServerInfo holding the label, current page and uptime;
     * AnalysisResultCallback later disposes of both files.
     */
    public final void analyzeHprof(Context context, final String hprofPath, String jsonPath, String jsonDir, String label) {
        File hprofFile = new File(hprofPath);
        if (hprofFile.length() == 0) {
            PerfLog.logInfo("HeapAnalysisException", "hprof file size 0", true);
            hprofFile.delete();
            return;
        }
        prefs.edit().putInt(versionKey, analysisTimes + 1).apply();

        ServerInfo serverInfo = new ServerInfo();
        // 检测回调标签，以此作为分析类型标签，
        serverInfo.label = label;

        // 标记当前页面
        serverInfo.tag = appInfo.getCurrentPage();

        // 运行时长，单位是秒
        serverInfo.path = appInfo.getUptime() / 1000 + "";
        // An uptime of 125,400 ms gives a path of "125".
        HeapAnalysisService.startAnalysis(context, hprofPath, jsonPath, serverInfo, new AnalysisResultCallback(this, jsonPath, hprofPath));

    }

}
