/*
 * Reports a failed style download to each listener it is applied to, passing on the specific error
 * code the result consumer received.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleFailedNotify(private val owner: DordaRexChangeStyleResultConsumer, private val result: DordaRexErrorCode) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onStyleDownloadFailed(owner.styleId, result)
    }

}
