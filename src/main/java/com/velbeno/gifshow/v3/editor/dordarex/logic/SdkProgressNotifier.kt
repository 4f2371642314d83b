/*
 * Listener action that reports an overall percentage fixed at construction through
 * onUpdateProgress, as ProgressNotifier does.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class SdkProgressNotifier(private val totalPercent: Int) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(totalPercent)
    }
}
