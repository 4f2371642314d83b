/*
 * When run, resets the activity's exitPending flag to false.
 */
package app.main.observer

import com.zensarel.hlg.ui.main.MainActivity

class MainActivityDelayedTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.exitPending = false
    }
}
