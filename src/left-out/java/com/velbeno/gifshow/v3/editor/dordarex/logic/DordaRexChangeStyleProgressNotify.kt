/*
 * Carries one progress value computed by the download consumer and passes it, with that consumer's
 * style id, to each listener it is applied to.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleProgressNotify(private val owner: DordaRexChangeStyleDownloadConsumer, private val totalPercent: Int) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateStyleDownloadProgress(owner.styleId, totalPercent)
    }
}
