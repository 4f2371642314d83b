/*
 * Listener action that reports a crop using the view model's index, read when apply runs, and the
 * asset file of the pair's first picture holder.
 */
package app.editor.crop2

import app.editor.crop.model.picture.EditorPictureHolder
import app.res.util.listener.ListenerRegistry
import com.velbeno.gifshow.v3.editor.crop.CropActionListener

internal class CropPairApplier(private val pair: Pair<EditorPictureHolder, *>, private val viewModel: CropEditorViewModel) : ListenerRegistry.Action<CropActionListener> {
    override fun apply(listener: CropActionListener) {
        listener.imageCropped(viewModel.index, pair.first.editorPictureData.assetSegment.file)
    }
}
