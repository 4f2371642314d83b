/*
 * Stateless listener action that ends a listener with the NO_META_DATA error code.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

object NoMetaDataNotifier : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onEnd(DordaRexErrorCode.NO_META_DATA)
    }
}
