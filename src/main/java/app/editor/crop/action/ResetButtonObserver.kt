/*
 * Passes both flags of each published pair straight to showResetButton on the crop image view.
 */
package app.editor.crop.action

import androidx.lifecycle.Observer
import kotlin.Pair

class ResetButtonObserver<T>(val binder: CropPreviewViewBinder) : Observer<Pair<Boolean, Boolean>> {
    override fun onChanged(pair: Pair<Boolean, Boolean>) {
        binder.cropImageView.showResetButton(pair.first, pair.second)
    }
}
