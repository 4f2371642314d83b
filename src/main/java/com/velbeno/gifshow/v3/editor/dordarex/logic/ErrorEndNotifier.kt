/*
 * Ends a listener with the error code held in a shared reference. The code is read when applied,
 * so later updates to it are seen.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

import kotlin.jvm.internal.Ref

class ErrorEndNotifier(private val uiErrorCode: Ref.ObjectRef<DordaRexErrorCode>) : ListenerRegistry.Action<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onEnd(uiErrorCode.element)
    }
}
