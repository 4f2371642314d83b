/*
 * Listener action that reads the runnable's bitmap when applied and passes it to the listener's
 * onFlashImage callback.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class FlashImageNotifier(private val runnable: FlashImageRunnable) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onFlashImage(runnable.bitmap)
    }
}
