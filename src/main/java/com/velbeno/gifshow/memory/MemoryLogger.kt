package com.velbeno.gifshow.memory

import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.velbeno.gifshow.log.Logger

/**
 * Click logs of the memory preview's buttons.
 */
object MemoryLogger {

    private fun logClick(action2: String) {
        val element = ClientEvent.ElementPackage()
        element.action2 = action2
        Logger.logClickEvent(1, element, ClientContent.ContentPackage())
    }

    /** The preview's edit button: the memory goes to the editor. */
    fun logMemoryPreviewEditClick() {
        logClick("MEMORY_PREVIEW_EDIT")
    }

    /** The preview's publish button: the memory goes to the share page. */
    fun logMemoryPreviewPublishClick() {
        logClick("MEMORY_PREVIEW_PUBLISH")
    }
}
