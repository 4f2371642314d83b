/*
 * Tracks whether the app is in the foreground, which activity was seen last, and a rolling log of
 * lifecycle events. As the registered lifecycle callbacks, each event writes a line through
 * appendLog into recentLogs. Created, resumed and started events also refresh activityRef. A count
 * of started-but-not-stopped activities drives inBackground, and getInstance returns the one
 * instance created in the holder class.
 */
package crash.report;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.common.collect.EvictingQueue;

import java.lang.ref.WeakReference;

import common.util.DownloadNotifierArg;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * True until the first activity starts.
     */
    public boolean inBackground = true;

    /**
     * Started minus stopped activities, never below zero.
     */
    private int startedCount;

    /**
     * Keeps the newest 50 lines; adding the 51st evicts the oldest.
     */
    public EvictingQueue<String> recentLogs = EvictingQueue.create(50);
    /**
     * Shared scratch buffer that is emptied after each entry, so concurrent callers would mix
     * their lines.
     */
    public StringBuilder logBuilder = new StringBuilder();

    /**
     * Held weakly so the tracker does not keep a finished activity alive.
     */
    public WeakReference<Activity> activityRef;

    public static ActivityTracker getInstance() {
        return ActivityTracker.InstanceHolder.getInstance();
    }

    /**
     * The holder is initialised on the first getInstance call, and class initialisation creates
     * exactly one instance.
     */
    private static class InstanceHolder {

        public static final ActivityTracker instance = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return instance;
        }

    }

    /**
     * Null if no activity was tracked yet or it has been garbage collected.
     */
    public Activity getActivity() {
        return activityRef == null ? null : activityRef.get();
    }

    public boolean isForeground() {
        return !inBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        logEventWithBundle("onActivityCreated", activity, bundle);
        trackActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        logEvent("onActivityDestroyed", activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        logEvent("onActivityPaused", activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        logEvent("onActivityResumed", activity);
        trackActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        logEventWithBundle("onActivitySaveInstanceState", activity, bundle);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        logEvent("onActivityStarted", activity);
        trackActivity(activity);
        // Cleared on any start; set again only once every started activity has stopped.
        startedCount++;
        this.inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        logEvent("onActivityStopped", activity);
        // A stop without a counted start leaves the count at 0. With A and B started (2), stopping
        // A gives 1 and the app stays in the foreground; stopping B gives 0.
        if (startedCount > 0) {
            startedCount--;
        }
        this.inBackground = startedCount == 0;
    }

    public final void trackActivity(Activity activity) {
        // Replaces the reference only for a different activity, or when the old one was collected.
        if (activityRef == null || activityRef.get() != activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }

    public final void logEvent(String method, Activity activity) {
        appendLog(method, activity, null, false);
    }

    public final void logEventWithBundle(String method, Activity activity, Bundle bundle) {
        appendLog(method, activity, bundle, true);
    }

    /**
     * Builds a line such as time, class name@hashCode, method, plus ", has bundle: true/false"
     * only when hasBundle is set.
     */
    public final void appendLog(String method, Activity activity, Bundle bundle, boolean hasBundle) {
        logBuilder.append("\ntime: ")
                .append(DownloadNotifierArg.formatTime(System.currentTimeMillis()))
                .append(",name: ").append(activity.getClass().getName())
                .append("@").append(activity.hashCode())
                .append(",method: ").append(method);

        if (hasBundle) {
            logBuilder.append(",has bundle: ")
                    .append(bundle != null ? true : false);
        }
        recentLogs.add(logBuilder.toString());
        // Reset so the next event starts from an empty line.
        logBuilder.setLength(0);
    }

}
