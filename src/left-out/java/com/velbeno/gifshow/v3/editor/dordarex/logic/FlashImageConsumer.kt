/*
 * Hands each bitmap it receives to the UI thread, wrapped in a FlashImageRunnable together with
 * this consumer.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.graphics.Bitmap

import com.velbeno.utility.Utils

import androidx.core.util.Consumer

class FlashImageConsumer(val mapper: PairToSdkTask) : Consumer<Bitmap> {
    override fun accept(t: Bitmap) {
        Utils.runOnUiThread(FlashImageRunnable(this, t))
    }
}
