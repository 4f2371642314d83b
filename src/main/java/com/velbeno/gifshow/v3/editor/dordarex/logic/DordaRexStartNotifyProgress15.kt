package com.velbeno.gifshow.v3.editor.dordarex.logic

import app.res.util.listener.ListenerRegistry

/**
 * Singleton notifier reporting overall progress 15, which equals PERCENT_META_DATA_END and
 * PERCENT_TRANS_CODE_START.
 */
object DordaRexStartNotifyProgress15: ListenerRegistry.Notifier<IAICutProjectListener> {
    override fun apply(listener: IAICutProjectListener) {
        listener.onUpdateProgress(15)
    }

}
