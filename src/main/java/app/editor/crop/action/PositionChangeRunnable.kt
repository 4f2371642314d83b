/*
 * Deferred step for a position change that reloads the binder's image; the pair's first element
 * must be an EditorPictureHolder, or the cast throws.
 */
package app.editor.crop.action

import app.editor.crop.model.picture.EditorPictureHolder
import kotlin.Pair

class PositionChangeRunnable(private val observer: CropActionObserver<*>, private val pair: Pair<*, *>) : Runnable {
    override fun run() {
        observer.binder.updateImage(pair.first as EditorPictureHolder)
    }
}
