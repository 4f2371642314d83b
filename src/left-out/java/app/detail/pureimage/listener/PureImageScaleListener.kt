/*
 * Resets the viewer's overlay when the scale is exactly 1 and hasNumber is set; every other scale
 * event toggles the overlay instead.
 */
package app.detail.pureimage.listener

import com.zensarel.hlg.ui.components.detail.DragPhotoView
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class PureImageScaleListener(val viewerActivity: PureImageViewerActivity) :
    DragPhotoView.OnScaleListener {
    override fun onScale(scale: Float) {
        if (scale == 1f && viewerActivity.hasNumber) {
            viewerActivity.resetOverlay()
        } else {
            viewerActivity.toggleOverlay()
        }
    }
}
