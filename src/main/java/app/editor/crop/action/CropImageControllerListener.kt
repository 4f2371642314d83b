/*
 * Reacts to the crop preview image request finishing. On failure, it hides the preview view it was
 * given and clears the binder's placeholder flag. On success, it sizes the selection box from the
 * decoded image and the holder's crop rect, ratio and rotation, then tells the view model. After
 * that it posts the binder's shared PanelOpenTask on the preview view with a 50 ms delay and
 * clears the flag.
 */
package app.editor.crop.action

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import app.editor.crop.model.picture.EditorPictureHolder
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.utility.Log

internal class CropImageControllerListener(
    val binder: CropPreviewViewBinder,
    private val pictureHolder: EditorPictureHolder,
    val previewImage: ImageView
) : BaseControllerListener<ImageInfo>() {
    override fun onFailure(id: String?, throwable: Throwable?) {
        super.onFailure(id, throwable)
        previewImage.visibility = View.GONE
        binder.placeholderEnabled = false
    }

    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        super.onFinalImageSet(id, imageInfo, animatable)
        // A null ImageInfo skips the selection box setup and the view model notice, but the open
        // task below is still posted.
        if (imageInfo != null) {
            val size = Size(imageInfo.width, imageInfo.height)
            Log.i(
                CropPreviewViewBinder.TAG,
                "onFinalImageSet imagePreviewSize=$size"
            )
            binder.cropImageView.initSelectionBoxRectF(
                size,
                pictureHolder.cropInfo.cropRect,
                pictureHolder.cropInfo.ratioType.ratio,
                pictureHolder.cropInfo.rotation
            )
            binder.cropViewModel.onPreviewImageLoaded()
        }
        // The flag is read before it is cleared at the end, so the box is hidden only on the first
        // load after attach; PanelOpenTask fades it back in.
        if (binder.placeholderEnabled) {
            binder.cropImageView.selectionBoxView.hideSelectionBox()
        }
        // The task is created once and kept on the binder, so updateImage can cancel it with
        // removeCallbacks on the same placeholder view before starting another load.
        if (binder.pendingTask == null) {
            binder.pendingTask = PanelOpenTask(this@CropImageControllerListener)
        }
        previewImage.postDelayed(binder.pendingTask, 50)
        binder.placeholderEnabled = false
    }
}
