/*
 * Keeps the registry of performance monitors and moves them through prepare, init, start and
 * status reporting. Monitors enter the static allMonitors set through register, and
 * registerBuiltinMonitors calls doRegister on four built-in monitor classes at the start of
 * prepareMonitors. prepareMonitors keeps the monitors whose process rule fits this process and
 * gives each a sampling ratio and type code by name. It also caches the known ones in fields.
 * initMonitors then keeps those whose initMonitor reports active, and startMonitors starts only
 * those. One MonitorConfig, created with the singleton, is shared by every initMonitor call and by
 * the status report.
 */
package app.perf.monitor;

import android.content.Context;

import com.kuaishou.client.log.packages.nano.ClientBase;
import com.velbeno.utility.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kuaishou.perf.bitmap.BitmapAllocateMonitor;
import kuaishou.perf.block.MainThreadBlockDetector;
import kuaishou.perf.crash.CrashMonitor;
import kuaishou.perf.oom.OOMTrackMonitor;

import app.apm.config.MonitorContext;
import app.apm.config.MonitorRatioConfig;
import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;

import app.perf.util.common.Logger2;
import app.perf.util.common.ProcessCompat;

public final class MonitorManager {
  /**
   * Filled in the order of the list passed to initMonitors; startMonitors and reportConfig read
   * only this list.
   */
  public static List<BaseMonitor> initedMonitors;// monitors that inited active
  /**
   * Active monitors keyed by getName; a later monitor with the same name replaces the earlier
   * entry.
   */
  public static HashMap<String, BaseMonitor> monitorsByName;

  /**
   * Static, so every prepareMonitors call appends to the same list it returns.
   */
  public static List<BaseMonitor> preparedMonitors;
  /**
   * Adding a monitor already present under its equals changes nothing; this set's iteration order
   * decides the order of preparedMonitors.
   */
  public static Set<BaseMonitor> allMonitors;
  public static Set<String> monitorNames;

  /**
   * Per-name slots filled by prepareMonitors; each stays null when that monitor is not registered
   * or does not run in this process.
   */
  public BaseMonitor threadCountMonitor;
  public BaseMonitor mainThreadBlockMonitor;
  public BaseMonitor activitySwitchMonitor;
  public BaseMonitor frameRateMonitor;
  public BaseMonitor fileDescriptorMonitor;
  public BaseMonitor jvmHeapMonitor;
  public BaseMonitor awakeMonitor;
  public BaseMonitor bitmapAllocateMonitor;
  public BaseMonitor oomTrackMonitor;
  public BaseMonitor frameMetricMonitor;
  public BaseMonitor pageSpeedMonitor;
  public BaseMonitor crashMonitor;
  /**
   * Single config passed to every initMonitor call and read by reportMonitoringStatus.
   */
  public MonitorConfig monitorConfig;

  static {
    monitorNames = new HashSet<>();
    monitorsByName = new HashMap<>();
    initedMonitors = new ArrayList<>();
    preparedMonitors = new ArrayList<>();
    allMonitors = new HashSet<>();
  }

  public MonitorManager() {
    monitorConfig = new MonitorConfig();
  }

  public static void register(BaseMonitor m){
    allMonitors.add(m);
  }

  public static MonitorManager getInstance() {
    return MonitorManager.InstanceHolder.getInstance();
  }

  public BaseMonitor getActivitySwitchMonitor() {
    return activitySwitchMonitor;
  }

  public BaseMonitor getBitmapAllocateMonitor() {
    return bitmapAllocateMonitor;
  }

  public BaseMonitor getMainThreadBlockMonitor() {
    return mainThreadBlockMonitor;
  }

  public List<BaseMonitor> getInitedMonitors() {
    return initedMonitors;
  }

  public void reportConfig() {
    // Skips the report when no monitor became active, for example before initMonitors has run.
    if (!initedMonitors.isEmpty()) {
      reportMonitoringStatus(monitorConfig);
    }
  }

  public void startMonitors() {
    // Starts only monitors that initMonitors marked active, so initMonitors must run first or
    // nothing starts.
    for (BaseMonitor monitor : initedMonitors) {
      Logger2.log("monitor %s is startting ", monitor.getName());
      monitor.startMonitor();
    }
  }

  public static void registerBuiltinMonitors(){
		BitmapAllocateMonitor.doRegister();
		MainThreadBlockDetector.doRegister();
		CrashMonitor.doRegister();
		OOMTrackMonitor.doRegister();
	}
  public List<BaseMonitor> prepareMonitors(Context context) {
    // Registers the built-ins before iterating, so they are in allMonitors for this pass.
    registerBuiltinMonitors();
    for (BaseMonitor monitor : allMonitors) {
      String name = monitor.getName();
      // A monitor whose proc is neither "all" nor "main" in the main process is skipped and gets
      // no ratio or slot.
      if (!shouldRunInProcess(monitor.getProc(), context)) {
        continue;
      }
      Logger2.log("prepare to init %s monitor in %s ", name, ProcessCompat.getProcessName(context));
      // A remote ratio takes priority, and -1 means unset and falls back to the MonitorInitializer
      // default. For example, if getActivitySwitchRatio() returns 0.2, the monitor gets 0.2. If it
      // returns -1, the monitor gets RatioDefaults.activitySwitchRatio().
      MonitorRatioConfig ratioConfig = MonitorContext.getInstance().getLogWriter();
      switch (name) {
        case "ActivitySwitchMonitor":
          float activitySwitchRatio = ratioConfig.getActivitySwitchRatio();
          if (activitySwitchRatio != -1) {
            monitor.setOnlineSwitchRatio(activitySwitchRatio);
          } else {
            monitor.setOnlineSwitchRatio(MonitorInitializer.activitySwitchDefaultRatio());
          }
          // Type codes run 0 to 11 across the named cases; SharedPreferenceMonitor and unknown
          // names get none.
          monitor.setType(0);
          activitySwitchMonitor = monitor;
          break;

        case "MainThreadBlockDetector":
          float mainThreadBlockRatio = ratioConfig.getMainThreadBlockRatio();
          if (mainThreadBlockRatio != -1) {
            monitor.setOnlineSwitchRatio(mainThreadBlockRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.mainThreadBlockDefaultRatio());
          }
          monitor.setType(1);
          mainThreadBlockMonitor = monitor;
          break;

        case "SharedPreferenceMonitor":
          // Receives -1 directly, with no default lookup, type or slot.
          monitor
                  .setOnlineSwitchRatio(-1);
          break;

        case "ThreadCountMonitor":
          float threadCountRatio = ratioConfig.getThreadCountRatio();
          if (threadCountRatio != -1) {
            monitor.setOnlineSwitchRatio(threadCountRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.threadCountDefaultRatio());
          }
          monitor.setType(2);
          threadCountMonitor = monitor;
          break;
        case "JvmHeapMonitor":
          float jvmHeapRatio = ratioConfig.getJvmHeapRatio();
          if (jvmHeapRatio != -1) {
            monitor.setOnlineSwitchRatio(jvmHeapRatio);
          } else {
            monitor.setOnlineSwitchRatio(MonitorInitializer.jvmHeapDefaultRatio());
          }
          monitor.setType(3);
          jvmHeapMonitor = monitor;
          break;
        case "ManualFrameRateMonitor":
          float mfrMetricRatio = ratioConfig.getManualFrameRateRatio();
          if (mfrMetricRatio != -1) {
            monitor.setOnlineSwitchRatio(mfrMetricRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.manualFrameRateDefaultRatio());
          }
          monitor.setType(4);
          frameRateMonitor = monitor;
          break;

        case "AwakeMonitor":
          float awakeRatio = ratioConfig.getAwakeRatio();
          if (awakeRatio != -1) {
            monitor.setOnlineSwitchRatio(awakeRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.awakeDefaultRatio());
          }
          monitor.setType(5);
          awakeMonitor = monitor;
          break;
        case "FileDescriptorMonitor":
          float fileDescriptorRatio = ratioConfig.getFileDescriptorRatio();
          if (fileDescriptorRatio != -1) {
            monitor.setOnlineSwitchRatio(fileDescriptorRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.fileDescriptorDefaultRatio());
          }
          monitor.setType(6);
          fileDescriptorMonitor = monitor;
          break;

        case "BitmapAllocateMonitor":
          float bitmapRatio = ratioConfig.getBitmapAllocateRatio();
          if (bitmapRatio != -1) {
            monitor.setOnlineSwitchRatio(bitmapRatio);
          } else {
            monitor.setOnlineSwitchRatio(MonitorInitializer.bitmapDefaultRatio());
          }
          monitor.setType(7);
          // Only the bitmap monitor is also handed to MonitorContext through setMonitorConfig.
          MonitorContext.getInstance().setMonitorConfig(monitor);
          bitmapAllocateMonitor = monitor;
          break;

        case "OOMTrackMonitor":
          float oomTrackRatio = ratioConfig.getOomTrackRatio();
          if (oomTrackRatio != -1) {
            monitor.setOnlineSwitchRatio(oomTrackRatio);
          } else {
            monitor.setOnlineSwitchRatio(MonitorInitializer.oomTrackDefaultRatio());
          }
          monitor.setType(8);
          oomTrackMonitor = monitor;
          break;
        case "FrameMetricMonitor":
          float frameMetricRatio = ratioConfig.getFrameMetricRatio();
          if (frameMetricRatio != -1) {
            monitor.setOnlineSwitchRatio(frameMetricRatio);
          } else {
            monitor.setOnlineSwitchRatio(MonitorInitializer.frameMetricDefaultRatio());
          }
          monitor.setType(9);
          frameMetricMonitor = monitor;
          break;
        case "PageSpeedMonitor":
          float pageSpeedRatio = ratioConfig.getPageSpeedRatio();
          if (pageSpeedRatio != -1) {
            monitor.setOnlineSwitchRatio(pageSpeedRatio);
          } else {
            monitor
                    .setOnlineSwitchRatio(MonitorInitializer.pageSpeedDefaultRatio());
          }
          monitor.setType(10);
          pageSpeedMonitor = monitor;
          break;
        case "CrashMonitor":
          // Fixed ratio of 1, with no remote or default lookup.
          monitor.setOnlineSwitchRatio(1f);
          monitor.setType(11);
          crashMonitor = monitor;
          break;
        // Unknown names keep whatever ratio and type they already had and are still prepared
        // below.
        default:
          break;
      }
      // Every monitor that passed the process check is added, including SharedPreferenceMonitor
      // and unknown names.
      preparedMonitors.add(monitor);
    }
    return preparedMonitors;
  }

  public MonitorConfig initMonitors(List<BaseMonitor> monitors) {
    for (BaseMonitor monitor : monitors) {
      // initMonitor receives the shared monitorConfig, and that same object is returned after all
      // monitors have run.
      boolean active = monitor.initMonitor(monitorConfig);
      Logger2.log(" init monitor %s,  acitive %s", monitor.getName(), active);
      if (active) {
        monitorsByName.put(monitor.getName(), monitor);
        initedMonitors.add(monitor);
      }
    }
    return monitorConfig;
  }

  @SuppressWarnings("SimplifiableIfStatement")
  public final boolean shouldRunInProcess(String proc, Context context) {
    if (TextUtils.equals(proc, "all")) {
      return true;
    }
    if (TextUtils.equals(proc, "main")) {
      return ProcessCompat.isMainProcess(context);
    }
    return false;
  }

  /**
   * 统计监控开启状态
   */
  public final void reportMonitoringStatus(MonitorConfig config) {
    ClientBase.PerformanceMonitoringStatus status = new ClientBase.PerformanceMonitoringStatus();
    status.activityLaunchMonitoringEnabled = config.activityLaunchEnabled;
    status.blockMonitoringEnabled = config.blockEnabled;
    status.threadCountMonitoringEnabled = config.threadCountEnabled;
    status.jvmHeapMonitoringEnabled = config.jvmHeapEnabled;
    status.batteryMonitoringEnabled = config.batteryEnabled;
    status.sharedPreferencesMonitoringEnabled = config.sharedPreferencesEnabled;
    status.frameRateMonitoringEnabled = config.frameRateEnabled;
    status.fdCountMonitoringEnabled = config.fdCountEnabled;
    status.process = MonitorContext.getInstance().processName;
    MonitorContext.getInstance().getLogger().logMonitoringStatus(status);
  }


  /**
   * The JVM creates INSTANCE when this holder is first used by getInstance.
   */
  static class InstanceHolder {

    public static final MonitorManager INSTANCE = new MonitorManager();

    public static MonitorManager getInstance() {
      return INSTANCE;
    }
  }
}
