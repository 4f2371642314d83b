/*
 * Keeps key config in step with the app lifecycle. At application creation it registers itself
 * with EventBus in every process. Only in the main process does it also block a background task on
 * fetching the network key config and log its server timestamp. Login and logout events, delivered
 * on the main thread, each schedule a key config request tagged with the matching RequestTiming.
 */
package com.velbeno.gifshow.init.module

import android.app.Application
import android.os.Process
import app.init.InitModule
import app.init.ThreadPools
import app.network.keyconfig.KeyConfigHolder
import app.thread.TaskExecutor
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.velbeno.gifshow.events.LoginEvent
import com.velbeno.gifshow.events.LogoutEvent
import com.velbeno.utility.Log
import com.velbeno.utility.SystemUtil
import com.velbeno.utility.singleton.Singleton
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class KeyConfigInitModule : InitModule() {
    private fun requestKeyConfig(timing: RequestTiming) {
        // The request starts after the ThreadPools delay. Success and failure are only logged, so
        // nothing is retried here.
        ThreadPools.runDelayed4s {
            Singleton.get(KeyConfigHolder::class.java).requestKeyConfig(timing)
                .subscribe({ Log.i(TAG, "onLoginFinished triggered keyconfig success.") }
                ) { throwable ->
                    Log.i(
                        TAG,
                        "onLoginFinished triggered keyconfig failed.",
                        throwable
                    )
                }
        }
    }

    override fun getFT(): Int {
        return 6
    }

    override fun onApplicationCreate(application: Application) {
        // The isRegistered check keeps a repeated call from registering twice. Registration comes
        // before the process check, so non-main processes still receive login and logout events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (!SystemUtil.isInMainProcess(application)) {
            return
        }
        TaskExecutor.execute {
            // Priority is raised to default only for the blocking fetch and dropped to background
            // afterward. The config may be null, so the timestamp is read through safe calls.
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT)
            val config =
                Singleton.get(KeyConfigHolder::class.java).blockingGetNetworkKeyConfig()
            Log.e(TAG, "serverTs: " + config?.mBaseConfig?.serverTimestamp)
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginEvent?) {
        requestKeyConfig(RequestTiming.LOGIN)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LogoutEvent?) {
        requestKeyConfig(RequestTiming.LOGOUT)
    }

    companion object {
        const val TAG = "KeyConfigInitModule"
    }
}
