/*
 * Measures launch time from markStart until after the first draw that follows onWindowDrawn, and
 * sends the difference as appLaunchTimeV3. markStart arms a one-shot flag. onWindowDrawn posts
 * PostDrawRunnable to the decor view, and the chained runnables later set endTime and call
 * reportLaunchTime.
 */
package g.N.a.b.stats

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import analytics.Tristana as AnalyticsLogger

object LaunchTimeTracker {

    private var startTime: Long = 0L;
    private var endTime: Long = 0L;
    private var waitingForDraw = false;

    //mark app start
    fun markStart() {
        startTime = SystemClock.elapsedRealtime()
        waitingForDraw = true;
    }

    fun setEndTime(time: Long) {
        this.endTime = time
    }

    fun reset() {
        startTime = 0L
        waitingForDraw = false
    }

    fun onWindowDrawn(topActivity: Activity) {
        // Only the first call after markStart posts; later calls do nothing until markStart runs
        // again.
        if (waitingForDraw) {
            val decorView = topActivity.window
            decorView.decorView.post(PostDrawRunnable(topActivity))
            waitingForDraw = false
        }
    }

    fun sendLaunchTime(context: Context) {
        try {
            val m = (AnalyticsLogger.instance.collectExtras())
            // Example: a start of 1000 ms and an end of 2500 ms sends 1500. reset zeroes startTime
            // but leaves endTime as it was.
            m["time"] = endTime - startTime
            AnalyticsLogger.instance.sendLog(
                "appLaunchTimeV3",
                m,
                context
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportLaunchTime(tracker: LaunchTimeTracker, context: Context) {
        tracker.sendLaunchTime(context)
    }

}
