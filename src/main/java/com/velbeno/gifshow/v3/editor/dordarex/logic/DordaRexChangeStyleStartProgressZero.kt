/*
 * Reports a fixed download progress of 0 for the given style id to each listener it is applied to.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleStartProgressZero(private val styleId: String) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateStyleDownloadProgress(styleId, 0)
    }

}
