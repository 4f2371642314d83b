/*
 * Handles taps on a DragPhotoView. A double tap alternates between the view's maximum and minimum
 * scale, with animation. A confirmed single tap reaches the view's tap listener only while the
 * photo has no drag offset. All handlers return false.
 */
package app.detail.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class DragPhotoGestureListener(private val dragPhotoView: DragPhotoView) : GestureDetector.OnDoubleTapListener {
    private var zoomed = false

    override fun onDoubleTap(event: MotionEvent): Boolean {
        if (!zoomed) {
            dragPhotoView.setScale(dragPhotoView.maximumScale, true)
        } else {
            dragPhotoView.setScale(dragPhotoView.minimumScale, true)
        }
        zoomed = !zoomed
        return false
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        // Above scale 1, every such tap notifies the listener. At exactly scale 1, a tap notifies
        // only while tapping is enabled, and any tap at that scale then disables it.
        if (dragPhotoView.dragOffsetX() == 0f && dragPhotoView.dragOffsetY() == 0f && dragPhotoView.scale > 1) {
            dragPhotoView.tapListener()?.onTap(dragPhotoView)
        } else if (dragPhotoView.scale == 1f) {
            // 图片处于初始化状态才会执行
            if (dragPhotoView.dragOffsetX() == 0f && dragPhotoView.dragOffsetY() == 0f && dragPhotoView.isTapEnabled()) {
                dragPhotoView.tapListener()?.onTap(dragPhotoView)
            }
            dragPhotoView.setTapEnabled(false)
        }
        return false
    }
}
