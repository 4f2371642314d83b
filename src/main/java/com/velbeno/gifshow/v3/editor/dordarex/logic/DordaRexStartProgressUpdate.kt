/*
 * Reports the overall percent given at construction, through onUpdateProgress, to each listener it
 * is applied to.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexStartProgressUpdate(private val totalPercent: Int) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(totalPercent)
    }

}
