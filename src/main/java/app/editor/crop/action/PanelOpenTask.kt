/*
 * Runs after the final image is set and hides the placeholder view. It fades the selection box in,
 * passing a listener only if the placeholder flag is still set when the task runs. It then stops
 * the panel-open performance timer.
 */
package app.editor.crop.action

import android.view.View
import com.velbeno.gifshow.performance.PostPerformanceStatics

internal class PanelOpenTask(private val controllerListener: CropImageControllerListener) : Runnable {
    override fun run() {
        controllerListener.previewImage.visibility = View.GONE
        controllerListener.binder.cropImageView.selectionBoxView.fadeInSelectionBox(if (controllerListener.binder.placeholderEnabled) SelectionFadeInListener() else null)
        PostPerformanceStatics.getInstance().stop("EDIT_OPEN_PICTURE_CROP_PANEL_ACTION")
    }
}
