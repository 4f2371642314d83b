/*
 * Switches the crop preview when the editor reports a state for the crop model, and ignores events
 * for other models. State 1 swaps the live crop view for a placeholder that shows the binder's
 * crop selection and animates padding away. State 0 animates padding back.
 */
package app.editor.crop.action

import android.util.Pair
import android.view.View
import com.velbeno.gifshow.v3.EditorManager
import io.reactivex.functions.Consumer

class CropStateConsumer<T>(val binder: CropPreviewViewBinder) : Consumer<Pair<EditorManager.EditorItemModel, Int>> {
    override fun accept(pair: Pair<EditorManager.EditorItemModel, Int>) {
        if (pair.first != EditorManager.EditorItemModel.MODEL_CROP) return
        val state = pair.second
        // A null state, or any value other than 0 and 1, does nothing.
        if (state == null || state != 0) {
            if (pair.second == 1) {
                binder.cropImageView.showResetButton(false, false)
                binder.cropImageView.selectionBoxView.hideSelectionBox()
                binder.cropImageView.setPlaceHolderMargin(binder.sideMargin,
                    binder.sideMargin, binder.sideMargin, binder.pushUpHeight)
                binder.cropImageView.placeholderImageView.setImageBitmap(binder.cropSelection)
                binder.cropImageView.placeholderImageView.visibility = View.VISIBLE
                // Posted so the image and selection box are hidden only after the placeholder has
                // been made visible.
                binder.cropImageView.post(HideCropImageRunnable(this))
                binder.animatePadding(false)
            }
        } else {
            binder.animatePadding(true)
        }
    }
}
