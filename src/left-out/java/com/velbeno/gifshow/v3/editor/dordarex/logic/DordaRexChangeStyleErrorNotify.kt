/*
 * Reports a failed style download to each listener it is applied to, always with the fixed code
 * DOWNLOAD_STYLE_FAILED, whatever the actual error was.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

class DordaRexChangeStyleErrorNotify(private val owner: DordaRexChangeStyleErrorConsumer) :
    ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onStyleDownloadFailed(owner.styleId, DordaRexErrorCode.DOWNLOAD_STYLE_FAILED)
    }

}
