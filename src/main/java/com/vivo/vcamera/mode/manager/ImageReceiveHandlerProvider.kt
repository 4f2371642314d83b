/*
 * Each invocation starts a new "ImageReceiveThread" and returns a Handler that posts to it.
 */
package com.vivo.vcamera.mode.manager

import android.os.Handler
import android.os.HandlerThread

object ImageReceiveHandlerProvider : () -> Handler {
    override fun invoke(): Handler =
        HandlerThread("ImageReceiveThread").apply {
            // Must run before the looper is read.
            start()
        }.let {
            Handler(it.looper)
        }
}
