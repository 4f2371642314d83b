/*
 * Registers a single process-wide lifecycle observer that asks for stored analytics data to be
 * sent whenever the whole app moves to the background.
 */
package app.lifecycle2

import android.content.Context
import analytics.Tristana as AnalyticsLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

object BackgroundWatcher {
    private var observer: LifecycleObserver? = null

    fun start(context: Context) {
        // The null check stops repeated start calls from adding a second observer; only the first
        // call's context is captured and used.
        if (observer == null) {
            observer = object : LifecycleObserver {
                @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
                private fun onBackground() {
                    Logger2.log("切换到后台，开始发送数据")
                    AnalyticsLogger.sendStoredData(context)
                }
            }
            val lifecycleOwner: LifecycleOwner = ProcessLifecycleOwner.get()
            val lifecycle = lifecycleOwner.lifecycle;
            lifecycle.addObserver(observer!!)
        }
    }
}
