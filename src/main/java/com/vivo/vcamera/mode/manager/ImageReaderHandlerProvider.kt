/*
 * Each call creates and starts a new thread and returns a Handler on it.
 */
package com.vivo.vcamera.mode.manager

import android.os.Handler
import android.os.HandlerThread

object ImageReaderHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        // Started first so that the looper exists when it is read.
        return HandlerThread("ImageReaderThread").also { thread ->
            thread.start()
        }.let {
            Handler(it.looper)
        }
    }
}
