/*
 * Forwards animation callbacks from the crop image view to the binder's view model, so every
 * finished rotate, reset, ratio change, box change, scale or translate ends with
 * notifyCropChanged. Box, ratio and reset endings call finishEdit first. Rotate calls
 * onRotateFinished instead. Only a box change closes with endBoxChange, after the notify.
 */
package app.editor.crop.action

import android.graphics.RectF
import com.velbeno.gifshow.widget.EditorCropImageView
import com.velbeno.utility.Log

class CropAnimatorListener(
    private val binder: CropPreviewViewBinder
) : EditorCropImageView.IAnimatorsListener {

    override fun onAnimationStart() {
        Log.i("CropPreviewViewBinder", "onAnimationStart")
        binder.viewModel.onAnimationStart()
    }

    override fun onBoxChangedEnd() {
        Log.i("CropPreviewViewBinder", "onBoxChangedEnd")
        binder.viewModel.finishEdit()
        binder.viewModel.notifyCropChanged()
        binder.viewModel.endBoxChange()
    }

    /**
     * Pushes each rectangle the view reports into the view model; the end callbacks then only
     * notify and pass no rectangle.
     */
    override fun onChangeCropRect(rectF: RectF) {
        Log.i("CropPreviewViewBinder", "onChangeCropRect")
        binder.viewModel.updateCropRect(rectF)
    }

    override fun onChangeRatioEnd() {
        Log.i("CropPreviewViewBinder", "onChangeRatioEnd")
        binder.viewModel.finishEdit()
        binder.viewModel.notifyCropChanged()
    }

    override fun onResetEnd() {
        Log.i("CropPreviewViewBinder", "onResetEnd")
        binder.viewModel.finishEdit()
        binder.viewModel.notifyCropChanged()
    }

    override fun onRotateEnd() {
        Log.i("CropPreviewViewBinder", "onRotateEnd")
        binder.viewModel.onRotateFinished()
        binder.viewModel.notifyCropChanged()
    }

    override fun onScaleEnd() {
        Log.i("CropPreviewViewBinder", "onScaleEnd")
        binder.viewModel.notifyCropChanged()
    }

    override fun onTranslateEnd() {
        Log.i("CropPreviewViewBinder", "onTranslateEnd")
        binder.viewModel.notifyCropChanged()
    }
}
