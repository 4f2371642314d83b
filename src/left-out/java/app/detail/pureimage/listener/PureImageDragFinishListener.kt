/*
 * When a drag on the photo finishes, toggles the viewer's overlay and finishes the activity
 * directly rather than through back-press handling.
 */
package app.detail.pureimage.listener

import com.zensarel.hlg.ui.components.detail.DragPhotoView
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class PureImageDragFinishListener(val viewerActivity: PureImageViewerActivity) :
    DragPhotoView.OnTapListener {
    override fun onDragFinish(view: DragPhotoView) {
        viewerActivity.toggleOverlay()
        viewerActivity.finish()
    }
}
