package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

/**
 * Like DordaRexStartProgressUpdate, this reports one fixed percent to each listener.
 */
class DordaRexStartProgressPercent(private val totalPercent: Int) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(totalPercent)
    }
}
