/*
 * Removes the binder from its own mViewListeners collection when run.
 */
package app.editor.crop.action

class RemoveViewListenerRunnable(private val binder: CropPreviewViewBinder) : Runnable {
    override fun run() {
        binder.mViewListeners.remove(binder)
    }
}
