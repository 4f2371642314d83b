/*
 * Adds a process-wide lifecycle observer that sets PushManager.refreshFlag to true when the app
 * comes to the foreground and to false when it goes to the background. On going to the background,
 * it also shows the current unread count as the app badge, and skips this when unreadLiveData
 * holds no value. Each execute call registers another observer.
 */
package app.init.tasks

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import startup.tasks.ContextTask
import app.common.PushManager
import com.velbeno.gifshow.push.badge.KwaiHomeBadger
import timber.log.Timber

class ForegroundInitializer : ContextTask<Application> {

    override fun execute(context: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onForeground() {
                Timber.d("ForegroundTask true", *arrayOf<Any?>())
                PushManager.instance.refreshFlag = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onBackground() {
                Timber.d("ForegroundTask false", *arrayOf<Any?>())
                PushManager.instance.refreshFlag = false
                PushManager.instance.unreadLiveData.value?.let {
                    KwaiHomeBadger.showAppBadge(context, null, it)
                }
            }

        })
    }

}
