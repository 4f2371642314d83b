/*
 * Reacts to crop UI events by driving the binder's crop image view. Reset, rotate and ratio
 * selection are applied at once. A position change is posted, so the binder reloads the picture on
 * a later pass of the view's message queue. Every other action is ignored.
 */
package app.editor.crop.action

import androidx.lifecycle.Observer
import app.editor.crop.model.picture.EditorPictureHolder
import com.velbeno.utility.Log
import com.braderia.gifshow.v3.editor.crop.data.ui.CropAction
import kotlin.Pair

class CropActionObserver<T>(val binder: CropPreviewViewBinder) : Observer<Pair<EditorPictureHolder, CropAction>> {
    override fun onChanged(pair: Pair<EditorPictureHolder, CropAction>) {
        Log.i("CropPreviewViewBinder", "CropAction ${pair.second}")
        when (pair.second) {
            CropAction.RESET -> {
                binder.cropImageView.reset()
            }
            CropAction.ROTATE -> {
                binder.cropImageView.rotate(pair.first.cropInfo.rotation)
            }
            CropAction.RATIO_CHANGE_SELECT -> {
                binder.cropImageView.changeCropRatio(pair.first.cropInfo.ratioOption)
            }
            CropAction.POSITION_CHANGE -> {
                binder.cropImageView.post(PositionChangeRunnable(this, pair))
            }
            else -> Unit
        }
    }
}
