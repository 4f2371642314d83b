/*
 * Stateless listener action that always reports progress of 100 through onUpdateProgress.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

object CompletedProgressNotifier : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(100)
    }
}
