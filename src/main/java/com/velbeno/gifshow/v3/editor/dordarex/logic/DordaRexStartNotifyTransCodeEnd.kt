package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

/**
 * Singleton notifier calling onTransCodeEnd; DordaRexStartTransCodeEnd sends it only when trans
 * coding was requested.
 */
object DordaRexStartNotifyTransCodeEnd: ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onTransCodeEnd()
    }

}
