/*
 * Tracks whether the app process as a whole is in the foreground by adding an observer to
 * ProcessLifecycleOwner when execute runs. On ON_START it sets PushManager.instance.refreshFlag to
 * true. On ON_STOP it sets the flag to false and, if badgeCount holds a value, shows that count as
 * the launcher badge through KwaiHomeBadger.
 */
package com.zensarel.hlg.base.task

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.PushManager
import startup.tasks.ContextTask as GundamTask
import com.velbeno.gifshow.push.badge.KwaiHomeBadger
import timber.log.Timber

class ForegroundTask : GundamTask<Application> {

    override fun execute(context: Application) {
        val lifecycleOwner = ProcessLifecycleOwner.get()

        val lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onBackground() {
                Timber.tag("ForegroundTask false")
                PushManager.instance.refreshFlag = false
                // A null badge count leaves the badge untouched.
                PushManager.instance.badgeCount.value?.let {
                    KwaiHomeBadger.showAppBadge(context, null, it)
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onForeground() {
                Timber.tag("ForegroundTask true")
                PushManager.instance.refreshFlag = true
            }

        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }
}
