/*
 * Stateless listener action that calls onTransCodeEnd on the listener it is applied to.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

object NotifyTransCodeEnd : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onTransCodeEnd()
    }
}
