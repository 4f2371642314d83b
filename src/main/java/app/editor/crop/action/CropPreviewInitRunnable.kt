/*
 * Deferred task that hides the binder's pictures container when run.
 */
package app.editor.crop.action

class CropPreviewInitRunnable(private val binder: CropPreviewViewBinder) : Runnable {
    override fun run() {
        binder.hidePicturesContainer()
    }
}
