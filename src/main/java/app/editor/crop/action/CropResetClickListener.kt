/*
 * Click handler that asks the binder's view model to reset the crop.
 */
package app.editor.crop.action

import android.view.View

class CropResetClickListener(private val binder: CropPreviewViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        binder.viewModel.resetCrop()
    }
}
