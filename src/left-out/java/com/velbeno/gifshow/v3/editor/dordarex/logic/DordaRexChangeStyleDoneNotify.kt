/*
 * Hands each listener it is applied to a download progress of 100 for the owning consumer's style
 * id.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleDoneNotify(private val owner: DordaRexChangeStyleDoneConsumer) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateStyleDownloadProgress(owner.styleId, 100)
    }

}
