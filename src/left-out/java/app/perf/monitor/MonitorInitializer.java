/*
 * Drives the one-time setup of the performance monitors and hands each later phase to
 * MonitorManager. A caller runs init with a ConfigProvider. init seeds RatioDefaults and
 * MonitorContext and collects the monitors that fit this process. start reports the enabled set
 * once per class load. scheduleMonitors initializes the prepared monitors, passes the resulting
 * MonitorConfig to MonitorContext and posts their start to the PerfThread handler. The static
 * ratio accessors supply the fallback sampling ratios that MonitorManager uses when the remote
 * config gives none.
 */
package app.perf.monitor;

import android.app.Activity;
import android.app.Application;

import com.velbeno.utility.TextUtils;

import java.util.List;

import kuaishou.perf.block.MainThreadBlockDetector;
import kuaishou.perf.util.reflect.performance.ActivitySwitchMonitor;

import app.apm.config.ConfigProvider;
import app.apm.config.MonitorContext;
import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;

import app.thread.PerfThread;

import app.perf.util.common.Logger2;
import app.perf.util.common.RatioDefaults;

/**
 * Singleton reached through getInstance; the holder class creates the one instance on first
 * access.
 */
public final class MonitorInitializer {
	/**
	 * Per-instance guard set by init, so a second init call on the same instance throws instead of
	 * rebuilding the monitors.
	 */
	public boolean initialized = false;
	/**
	 * Static, so reportConfig runs at most once per class load, whichever instance calls start.
	 */
	public static boolean started = false;
	/**
	 * Filled by init with MonitorManager's prepared list and consumed by scheduleMonitors, so init
	 * must run first or initMonitors iterates null.
	 */
	public List<BaseMonitor> monitors;

	/**
	 * Each default-ratio accessor forwards to RatioDefaults, which init seeds with the Application
	 * before monitors are prepared.
	 */
	public static float pageSpeedDefaultRatio() {
		return RatioDefaults.pageSpeedRatio();
	}
	public static float threadCountDefaultRatio() {
		return RatioDefaults.threadCountRatio();
	}
	public static float awakeDefaultRatio() {
		return RatioDefaults.awakeRatio();
	}
	public static float activitySwitchDefaultRatio() {
		return RatioDefaults.activitySwitchRatio();
	}
	public static float manualFrameRateDefaultRatio() {
		return RatioDefaults.manualFrameRateRatio();
	}
	public static float bitmapDefaultRatio() {
		return RatioDefaults.bitmapAllocateRatio();
	}
	public static float fileDescriptorDefaultRatio() {
		return RatioDefaults.fileDescriptorRatio();
	}
	public static float mainThreadBlockDefaultRatio() {
		return RatioDefaults.mainThreadBlockRatio();
	}
	public static float jvmHeapDefaultRatio() {
		return RatioDefaults.jvmHeapRatio();
	}
	public static float oomTrackDefaultRatio() {
		return RatioDefaults.oomTrackRatio();
	}
	public static float frameMetricDefaultRatio() {
		return RatioDefaults.frameMetricRatio();
	}
	public static MonitorInitializer getInstance() {
		return MonitorInitializer.InstanceHolder.getInstance();
	}

	/**
	 * 通知Block监控日志launch结束
	 */
	public static void notifyLaunchFinished() {
		MainThreadBlockDetector.onLaunchFinish();
	}

	public void init(ConfigProvider provider) {
		if (initialized) { throw new RuntimeException("Duplicated init method call"); }
		// A sampled provider must be a DefaultPerfConfig unless its process name equals "ks";
		// otherwise setup stops with IllegalStateException.
		if(provider.isSampled() && !( provider instanceof DefaultPerfConfig )) {
			if(!TextUtils.equals("ks",provider.getProcessName())) {
				throw new IllegalStateException("try to get APM service support, but NOT using DefaultPerfSdkConfig");
			}
		}
		Logger2.log("do init performance monitor(s)");
		// Set before the remaining steps, so if one of them throws, a retry still hits the
		// duplicate-init error.
		initialized = true;
		Application application = provider.getApplication();
		RatioDefaults.init(application);
		MonitorContext.getInstance().init(provider);
		// Runs after MonitorContext.init because prepareMonitors reads ratios through
		// MonitorContext's getLogWriter.
		monitors = MonitorManager.getInstance().prepareMonitors(application);
	}
	public void start(){
		if(!started){
			started = true;
			MonitorManager.getInstance().reportConfig();
		}

	}
	/**
	 * Startup runs on the PerfThread handler rather than the caller's thread; posting returns at
	 * once.
	 */
	public final void postStartMonitors() {
		PerfThread.getHandler().post(() -> MonitorManager.getInstance().startMonitors());
	}

	public void scheduleMonitors() {
		MonitorConfig config = MonitorManager.getInstance().initMonitors(monitors);

		Logger2.log("initMonitor finish... check proc");
		// Hands the config that initMonitors filled in to MonitorContext before any monitor is
		// started.
		MonitorContext.getInstance().initOptions(config);

		Logger2.log("scheduleStartMonitors...");
		postStartMonitors();
	}

	/**
	 * activity customEvent
	 *
	 * @param activity activity
	 * @param event    event
	 */
	public void onActivityCustomEvent(Activity activity, String event) {
		BaseMonitor activitySwitchMonitor = MonitorManager.getInstance().getActivitySwitchMonitor();
		// Skips the event when no activity switch monitor was prepared in this process or
		// monitoring is off.
		if (activitySwitchMonitor != null && MonitorContext.getInstance().isMonitorOn()) {
			ActivitySwitchMonitor.onCustomEvent.call(activitySwitchMonitor,activity,event);
		}
	}

	private static class InstanceHolder {
		public static final MonitorInitializer instance = new MonitorInitializer();

		public static MonitorInitializer getInstance() {
			return instance;
		}

	}


}
