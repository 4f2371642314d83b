/*
 * Listener action that reports the overall percentage computed by VoiceDetectProgressConsumer
 * through onUpdateProgress.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class VoiceDetectProgressNotifier(private val totalPercent: Int) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(totalPercent)
    }
}
