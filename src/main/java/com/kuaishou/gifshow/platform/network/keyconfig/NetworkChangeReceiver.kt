/*
 * On every broadcast, this receiver builds a KeyConfigRequestTask from itself and the received
 * context, and hands that task to TaskExecutor instead of doing the work in onReceive.
 */
package com.kuaishou.gifshow.platform.network.keyconfig

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.thread.TaskExecutor

class NetworkChangeReceiver : BroadcastReceiver() {
    private val actionName = "requestKeyConfigWHenNetworkChanged"
    private val logTag = "NetworkChangedReceiver"
    private var pendingInfo: String? = null

    override fun onReceive(context: Context, intent: Intent) {
        TaskExecutor.execute(KeyConfigRequestTask(this, context))
    }


}
