/*
 * Bus message for an app lifecycle change, whose type is one of the companion constants.
 */
package com.kwai.middleware.azeroth.event

import com.kwai.middleware.skywalker.bus.BaseMessageEvent

class AppLifeEvent(val type: String) : BaseMessageEvent() {

    /**
     * Epoch milliseconds taken when the event object is constructed, not when it is delivered.
     */
    val timestamp: Long = System.currentTimeMillis()

    companion object {
        const val ON_CREATE: String = "ON_CREATE"
        const val ON_RESUME: String = "ON_RESUME"
        const val ON_PAUSE: String = "ON_PAUSE"
        const val ON_STOP: String = "ON_STOP"
        const val ON_START: String = "ON_START"
        const val ON_DESTROY: String = "ON_DESTROY"
    }
}
