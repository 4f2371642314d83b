/*
 * Stateless listener action that ends a listener through onEnd with the NO_ERROR code.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

object NotifyEndNoError : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onEnd(DordaRexErrorCode.NO_ERROR)
    }
}
