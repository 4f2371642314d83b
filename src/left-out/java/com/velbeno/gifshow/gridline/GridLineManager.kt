/*
 * Shows a full-screen grid overlay once the app may draw over other apps, and keeps it in step
 * with foreground and background events. openGridMask registers this object with the default
 * EventBus. It then either shows the grid at once, or shows a dialog whose positive button opens
 * the overlay settings and sets isCheckingPermission. On the next foreground event the pending
 * check runs again after 300 ms through mCheckPermissionRunnable. In grid mode, each foreground
 * event re-shows the view through GridLineWindowManager, and each background event asks it to
 * remove the view, with both handlers running on the main thread.
 */
package com.velbeno.gifshow.gridline

import android.annotation.SuppressLint
import android.app.Activity
import com.velbeno.gifshow.AppEnv
import com.velbeno.gifshow.init.event.OnBackgroundEvent
import com.velbeno.gifshow.init.event.OnForegroundEvent
import com.velbeno.gifshow.util.SettingsCompat
import com.velbeno.utility.Utils
import com.velbeno.utility.singleton.Singleton
import g.t.i.b.a_2
import g.v.r.a.j.c.g_2
import g.v.r.a.j.c.j_2
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as k_2

@SuppressLint("StaticFieldLeak")
object GridLineManager {
    /**
     * Set only by showGridLine; once true, openGridMask returns early and foreground events
     * re-show the view.
     */
    private var inGridMaskMode: Boolean = false

    /**
     * True from the dialog's positive button until the delayed re-check runs; nothing else clears
     * it.
     */
    private var isCheckingPermission: Boolean = false

    // Re-checks the overlay permission after the user comes back from the settings screen.
    private val mCheckPermissionRunnable = Runnable {
        // Cleared before checking, so a still-denied permission ends the wait and only another
        // openGridMask call asks again.
        this@GridLineManager.isCheckingPermission = false
        if (SettingsCompat.canDrawOverlays(AppEnv.get().getAppContext())) {
            this@GridLineManager.showGridLine()
        }
    }
    private fun checkPermission(): Boolean {
        if (SettingsCompat.canDrawOverlays(AppEnv.get().getAppContext())) {
            return true
        } else {
            // When the permission is missing, a dialog is built from the current activity; only
            // its positive action opens the overlay settings and marks the check pending.
            g_2.e(j_2.a_2(this.getTopActivity()).setTitleText("开启栅格化悬浮窗").setContentText("栅格线需要有悬浮窗权限").setPositiveText("开启").setNegativeText("暂不开启").onPositive { dialog, which ->
                SettingsCompat.manageDrawOverlays(this.getTopActivity())
                this.isCheckingPermission = true
            })
            return false
        }
    }

    private fun getTopActivity(): Activity {
        // The current activity is looked up through Singleton, and both the dialog and the
        // settings screen are started from it.
        return Singleton.get(a_2::class.java).currentActivity
    }

    private fun showGridLine() {
        this.inGridMaskMode = true
        GridLineWindowManager.init()
    }

    @k_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onForegroundEvent: OnForegroundEvent) {
        if (this.inGridMaskMode) {
            GridLineWindowManager.showGridView()
        }
        // A pending permission check only matters before grid mode starts, so it is skipped once
        // the grid is shown.
        if (!this.inGridMaskMode && this.isCheckingPermission) {
            Utils.runOnUiThreadDelay(this.mCheckPermissionRunnable, 300)
        }
    }

    fun openGridMask() {
        if (this.inGridMaskMode) {
            return
        }
        // After a denied permission the object stays registered, so a later call registers again,
        // and any exception from that is ignored.
        try {
            EventBus.getDefault().register(this)
        } catch (exception: Exception) {
        }
        if (this.checkPermission()) {
            this.showGridLine()
        }
    }

    @k_2(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(onBackgroundEvent: OnBackgroundEvent) {
        // Runs whether or not grid mode is on; dismissGridLine returns at once when no view was
        // ever created.
        GridLineWindowManager.dismissGridLine()
    }
}
