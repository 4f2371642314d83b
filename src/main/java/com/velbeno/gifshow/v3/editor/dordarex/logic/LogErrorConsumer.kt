/*
 * Error consumer that passes every throwable to DebugUtil.logError and does nothing else.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.util.DebugUtil

import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DebugUtil.logError(t)
    }
}
