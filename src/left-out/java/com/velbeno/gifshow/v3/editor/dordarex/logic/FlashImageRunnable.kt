/*
 * When run, it reaches the project through the consumer's mapper and notifies that project's
 * listeners of this bitmap.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.graphics.Bitmap

class FlashImageRunnable(private val consumer: FlashImageConsumer, val bitmap: Bitmap) : Runnable {
    override fun run() {
        consumer.mapper.project.notifyListeners(FlashImageNotifier(this))
    }
}
