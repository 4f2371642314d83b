/*
 * Listener action that passes a new and an old style value, either possibly null, to
 * onStyleChanged.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class StyleChangedNotifier(
    val value: String?, val old: String?,
) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onStyleChanged(value, old)
    }
}
