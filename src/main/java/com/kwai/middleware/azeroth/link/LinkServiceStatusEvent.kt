/*
 * Bus message reporting whether the service connection is up or down, using the companion status
 * strings. componentName may be null.
 */
package com.kwai.middleware.azeroth.link

import android.content.ComponentName
import com.kwai.middleware.skywalker.bus.BaseMessageEvent

class LinkServiceStatusEvent(
    val status: String,
    val componentName: ComponentName?
) : BaseMessageEvent() {
    companion object {

        /**
         * Pigeon Service 链接成功
         */
        const val SERVICE_STATUS_CONNECTED: String = "CONNECTED"

        /**
         * Pigeon Service 链接断开
         */
        const val SERVICE_STATUS_DISCONNECTED: String = "DISCONNECTED"
    }
}
