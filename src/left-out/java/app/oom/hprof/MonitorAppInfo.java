/*
 * Supplies HeapAnalysisManager with app facts: version and uptime come from MonitorContext and the
 * current page from the monitor's weak activity reference.
 */
package app.oom.hprof;

import android.app.Activity;

import kuaishou.perf.oom.OOMTrackMonitor;

import app.apm.config.MonitorContext;
import n.a.e.provider.AppInfoProvider;

public class MonitorAppInfo implements AppInfoProvider {

    public final OOMTrackMonitor monitor ;
    public MonitorAppInfo(OOMTrackMonitor monitor) {
      this.monitor = monitor;
    }

    @Override
    public long getUptime() {
        return System.currentTimeMillis() - MonitorContext.getInstance().getCreateTime();
    }

    @Override
    public String getAppVersion() {
        return MonitorContext.getInstance().getAppVersion();
    }

    @Override
    public String getCurrentPage() {
        // An unset reference or a collected activity yields "".
        Object activity = this.monitor.currentActivityWeakRef == null ? null : this.monitor.currentActivityWeakRef.get();
        return activity == null ? "" : ((Activity) activity).getLocalClassName();

    }

    @Override
    public long getStartTime() {
        // Returning 0 makes startHprofMonitor skip its maxDays window check.
        return 0;
    }
}
