/*
 * Pauses the shared player whenever an activity resumes that was not added to the whitelist, using
 * lifecycle callbacks registered on the controller's application context. Pages are held through
 * weak references, so listing one does not keep it alive. A destroyed page removes its own
 * entries. Pages may be added before or after init, since each resume reads the list afresh.
 */
package com.velbeno.gifshow.music.player.plugin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velbeno.gifshow.music.data.PlayItem
import com.velbeno.gifshow.music.player.base.BasePlayerController
import java.lang.ref.WeakReference

class MusicPageWhitelistPlugin {

    private val mWhiteList: ArrayList<WeakReference<Activity>> = ArrayList()

    fun addToWhiteList(activity: Activity) {
        mWhiteList.add(WeakReference<Activity>(activity))
    }

    fun init(controller: BasePlayerController<PlayItem>) {
        controller.appContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity?) {
                // An entry whose page was already collected returns null, so it never matches here
                // and stays in the list.
                mWhiteList.removeAll { it.get() == activity }
            }

            // Pause playback when a page outside the whitelist comes to the front
            override fun onActivityResumed(activity: Activity?) {
                if (activity != null && mWhiteList.all { it.get() != activity }) {
                    controller.pause()
                }
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityPaused(activity: Activity?) {}

            override fun onActivityStopped(activity: Activity?) {}

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
        })
    }
}
