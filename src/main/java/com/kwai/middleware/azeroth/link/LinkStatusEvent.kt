/*
 * Bus message for the link's connection status, given as one of the companion strings, with an
 * optional cause exception.
 */
package com.kwai.middleware.azeroth.link

import com.kwai.middleware.skywalker.bus.BaseMessageEvent

class LinkStatusEvent(val status: String, val cause: Exception? = null) : BaseMessageEvent() {
    companion object {
        const val LINK_STATUS_ONLINE = "ONLINE"
        const val LINK_STATUS_OFFLINE = "OFFLINE"
        const val LINK_STATUS_ERROR = "ERROR"
    }
}
