/*
 * Runs a heap analysis manager for out-of-memory tracking and keeps it told about foreground and
 * background changes. In debug builds it is enabled only when the startup monitor switch is on.
 * Otherwise, debug and performance builds turn it off, and other builds defer to the base check.
 * `startMonitor` creates and starts the manager once with its uploaders, then posts the
 * registration of activity callbacks and the process lifecycle observer to the main thread;
 * `stopMonitor` posts their removal. The activity callbacks keep a weak reference to the most
 * recent activity.
 */
package kuaishou.perf.oom;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velbeno.utility.SystemUtil;

import java.lang.ref.WeakReference;

import app.apm.config.MonitorContext;
import app.apm.monitor.BaseMonitor;
import app.apm.monitor.MonitorConfig;
import app.oom.hprof.HeapAnalysisManager;
import app.oom.hprof.MonitorAppInfo;
import app.oom.upload.HprofUploader;
import n.a.e.upload.JsonUploader;
import n.a.e.util.PerfLog;
import app.perf.monitor.MonitorManager;

public class OOMTrackMonitor extends BaseMonitor implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static final String TAG = "OOMTrackMonitor";
    // 用于在主线程注册和注销生命周期回调
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Null until `startMonitor`, which is why the lifecycle handlers check it.
     */
    public HeapAnalysisManager oomKiller;
    /**
     * Weak so the monitor does not keep an activity alive.
     */
    public WeakReference<Activity> currentActivityWeakRef;


    public static void doRegister() {
        Log.e(TAG, "OOMTrackMonitor doRegister");
        MonitorManager.register(new OOMTrackMonitor());
    }

    /**
     * Logs, then switches heap analysis off for the manager class.
     */
    public static void dumpStripHprof() {
        PerfLog.logInfo(TAG, "dumpStripHprof", true);
        HeapAnalysisManager.setAnalysisEnabled(false);
    }

    /**
     * Switches heap analysis on for the manager class.
     */
    public static void dumpStripHprofIfNecessary() {
        HeapAnalysisManager.setAnalysisEnabled(true);
    }

    public static void uploadStripHprof() {
        HeapAnalysisManager.uploadPendingHprof();
    }

    @Override
    public boolean attach(MonitorConfig config) {
        config.oomEnabled = isMonitorEnabled();
        return config.oomEnabled;
    }

    @Override
    public boolean isMonitorEnabled() {
        // Checked first so a debug build with the startup switch on returns `true` before the
        // debug or performance rule returns `false`.
        if (MonitorContext.getInstance().isStartupMonitorOn()&& SystemUtil.isDebug()){
            PerfLog.logInfo(TAG, "isPerfOOMTestOpen true", false);
            return true;
        }

        if (SystemUtil.isDebug() || SystemUtil.isPerformanceBuild()){
            PerfLog.logInfo(TAG, "OOMTrackMonitor in debug or perf apk is not enabled, try set perfOOMTestForDebug when needed", false);
            return false;
        }

        return super.isMonitorEnabled();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        updateCurrentActivityWeakRef(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Same replacement rule as `updateCurrentActivityWeakRef`, applied to the activity being
        // destroyed.
        if (currentActivityWeakRef == null) {
            currentActivityWeakRef = new WeakReference<>(activity);
        } else if (currentActivityWeakRef.get() != activity) {
            currentActivityWeakRef = new WeakReference<>(activity);
        }
    }

    /**
     * Process `ON_START`; delivered only after the observer is registered on the main thread.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onForeground() {
        if (oomKiller != null) {
            oomKiller.onForeground();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onBackground() {
        if (oomKiller != null) {
            oomKiller.onBackground();
        }
    }

    @Override
    public void startMonitor() {
        super.startMonitor();
        // Guard so a later `startMonitor` reuses the existing manager; the uploaders are set
        // before monitoring starts.
        if (oomKiller == null) {
            oomKiller = new HeapAnalysisManager();
            oomKiller.initialize(MonitorContext.getInstance().getApplication(), new MonitorAppInfo(this));
            oomKiller.setHprofUploader(new HprofUploader());
            oomKiller.setJsonUploader(new JsonUploader());
            oomKiller.startMonitoring();
        }

        // Posted to the main looper because `ProcessLifecycleOwner` observers must be added on the
        // main thread.
        UI_HANDLER.post(() -> registerActivityLifecycleCallbacks(MonitorContext.getInstance().getApplication()));
    }

    @Override
    public void stopMonitor() {
        super.stopMonitor();
        UI_HANDLER.post(() -> unregisterActivityLifecycleCallbacks(MonitorContext.getInstance().getApplication()));
    }

    private void registerActivityLifecycleCallbacks(Application application) {
        // A null application skips both registrations.
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        }
    }

    private void unregisterActivityLifecycleCallbacks(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        }
    }

    private void updateCurrentActivityWeakRef(Activity activity) {
        // A new reference is made only when none exists or the held activity differs, which
        // includes a cleared reference whose `get()` returns null.
        if (currentActivityWeakRef == null) {
            currentActivityWeakRef = new WeakReference<>(activity);
        } else if (currentActivityWeakRef.get() != activity) {
            currentActivityWeakRef = new WeakReference<>(activity);
        }
    }

    @Override
    public String getName() {
        return "OOMTrackMonitor";
    }

    @Override
    public boolean monitorHandle() {
        return false;
    }
}
