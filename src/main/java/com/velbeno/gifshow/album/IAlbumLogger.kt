/*
 * Logging sink for album click, show and stat events, plus custom events passed as a category and
 * data string pair.
 */
package com.velbeno.gifshow.album

import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.stat.packages.nano.ClientStat

interface IAlbumLogger {

    fun logEvent(clickEvent: ClientEvent.ClickEvent)

    fun logEvent(showEvent: ClientEvent.ShowEvent)

    fun logEvent(statPackage: ClientStat.StatPackage)

    fun logCustomEvent(customEventCategory: String, customEventData: String)

}
