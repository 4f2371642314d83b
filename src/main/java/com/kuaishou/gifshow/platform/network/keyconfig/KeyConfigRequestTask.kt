package com.kuaishou.gifshow.platform.network.keyconfig

import android.content.Context
import app.network.keyconfig.KeyConfigHolder
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.velbeno.utility.Log
import com.velbeno.utility.singleton.Singleton

/** Asks for the key config again when the network changed; the outcome is only logged. */
class KeyConfigRequestTask(private val receiver: NetworkChangeReceiver, private val context: Context) : Runnable {
    override fun run() {
        Singleton.get(KeyConfigHolder::class.java).requestKeyConfig(RequestTiming.DEFAULT)
            .subscribe({ Log.i("NetworkChangedReceiver", "keyconfig updated on network change") },
                { Log.i("NetworkChangedReceiver", "keyconfig request on network change failed", it) })
    }
}
