/*
 * Tells each listener it is applied to that a change to the given style id has started.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleStart(private val styleId: String) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onStartChangeStyle(styleId)
    }

}
