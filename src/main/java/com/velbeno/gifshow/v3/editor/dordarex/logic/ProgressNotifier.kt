/*
 * Listener action that reports, through onUpdateProgress, a percentage fixed when it is
 * constructed.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class ProgressNotifier(
    private val percent: Int,
) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(percent)
    }
}
