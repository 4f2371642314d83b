/*
 * When a drag dismisses the photo, toggles the viewer's overlay and then runs its back-press
 * handling; the drag offsets and velocities are not read.
 */
package app.detail.pureimage.listener

import com.zensarel.hlg.ui.components.detail.DragPhotoView
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class PureImageDragDismissListener(val viewerActivity: PureImageViewerActivity) :
    DragPhotoView.OnExitListener {
    override fun onDragDismiss(
        view: DragPhotoView,
        dragX: Float,
        dragY: Float,
        velocityX: Float,
        velocityY: Float
    ) {
        viewerActivity.toggleOverlay()
        viewerActivity.onBackPressed()
    }
}
