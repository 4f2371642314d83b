/*
 * Times the span from start() to uiFinish with code 36, logs that cost and keeps it so toast can
 * show it later after a delay.
 */
package com.velbeno.gifshow.album

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.velbeno.gifshow.album.util.AlbumLogger
import g.u.s.a.j.toast.ToastHelper

object PerformaceTester {
    var startTime = 0L
    var uiFinishTime = 0L
    private var lastCost = 0L

    fun start() {
        startTime = System.currentTimeMillis()
    }


    fun toast(delay: Long) {
        // Posting to the main looper runs the log and toast on the UI thread after delay
        // milliseconds.
        Handler(Looper.getMainLooper()).postDelayed({
            Log.e("PerformaceTester", "data: $lastCost")
            ToastHelper.show("data: $lastCost")
            startTime = 0
        }, delay)
    }

    fun uiFinish(code: Int) {
        // Other codes are ignored and leave startTime and lastCost unchanged.
        if (code == 36) {
            uiFinishTime = System.currentTimeMillis()
            // For example, start() at 1000 ms and this call at 1350 ms give a cost of 350.
            val cost = uiFinishTime - startTime
            lastCost = cost
            Log.d("PerformaceTester", "ui finish time: $cost")
            AlbumLogger.logCreateCost(cost)
            startTime = 0
        }
    }
}
