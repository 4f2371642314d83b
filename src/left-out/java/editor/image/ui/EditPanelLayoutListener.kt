/*
 * Runs the image editor's setup once the edit panel has been laid out. It calls the activity's
 * initializers in a fixed order, then unregisters itself.
 */
package editor.image.ui

import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity

class EditPanelLayoutListener(private val activity: ImageEditorActivity) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        ImageEditorActivity.initImageObserver(activity)
        ImageEditorActivity.initEditBar(activity)
        ImageEditorActivity.initToolsBar(activity)
        ImageEditorActivity.observeModel(activity)
        ImageEditorActivity.initFilterBar(activity)
        ImageEditorActivity.initSticker(activity)
        // Removing itself here makes the setup run on the first layout pass only.
        activity.findViewById<FrameLayout>(ViewIds.editPanel).viewTreeObserver.removeOnGlobalLayoutListener(
            this
        )
    }
}
