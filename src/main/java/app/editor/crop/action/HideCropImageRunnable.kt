/*
 * Hides the crop image and its selection box, leaving only the placeholder that CropStateConsumer
 * made visible before posting this.
 */
package app.editor.crop.action

import android.view.View

class HideCropImageRunnable(private val consumer: CropStateConsumer<*>) : Runnable {
    override fun run() {
        consumer.binder.cropImageView.imageView.visibility = View.GONE
        consumer.binder.cropImageView.selectionBoxView.visibility = View.GONE
    }
}
