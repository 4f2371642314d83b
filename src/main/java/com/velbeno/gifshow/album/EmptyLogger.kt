/*
 * Default album logger that discards every click, show, stat and custom event.
 */
package com.velbeno.gifshow.album

import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.stat.packages.nano.ClientStat

/**
 * 空的ILogger程式
 */
class EmptyLogger : IAlbumLogger {
    /**
     * The key and value are dropped. The parameter names differ from IAlbumLogger's, but their
     * positions match.
     */
    override fun logCustomEvent(key: String, value: String) {
    }

    override fun logEvent(clickEvent: ClientEvent.ClickEvent) {
    }

    override fun logEvent(showEvent: ClientEvent.ShowEvent) {
    }

    override fun logEvent(statPackage: ClientStat.StatPackage) {
    }
}
