/*
 * Stamps LaunchTimeTracker's end time with elapsedRealtime, then reports the launch time using the
 * source's activity.
 */
package g.N.a.b.stats

import android.os.SystemClock

class DrawCompleteRunnable(val source: PostDrawRunnable) : Runnable {
    override fun run() {
        LaunchTimeTracker.setEndTime(SystemClock.elapsedRealtime())
        LaunchTimeTracker.reportLaunchTime(LaunchTimeTracker, source.activity)
    }
}
