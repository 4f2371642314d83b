/*
 * Stateless listener action that tells each CropActionListener it is applied to that the cover has
 * been cropped.
 */
package app.editor.crop2

import app.res.util.listener.ListenerRegistry
import com.velbeno.gifshow.v3.editor.crop.CropActionListener

internal object CoverCroppedApplier : ListenerRegistry.Action<CropActionListener> {

    override fun apply(listener: CropActionListener) {
        listener.coverIsCropped()
    }
}
