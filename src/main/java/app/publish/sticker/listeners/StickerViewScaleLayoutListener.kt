/*
 * On the first global layout where the sticker has a width, scales the sticker to a fixed share of
 * the panel width and clamps its position inside the panel. It then shows the sticker, calls
 * onReady and unregisters. Position is held in currentX and currentY as fractions of the panel
 * size.
 */
package app.publish.sticker.listeners

import android.view.View
import android.view.ViewTreeObserver
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import com.zensarel.hlg.ui.components.publish.sticker.StickerView

class StickerViewScaleLayoutListener(
        val layout: StickerContainerLayout,
        val stickerView: StickerView,
        val onReady: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (stickerView.width > 0) {
            // A negative rate means no rate has been set yet. Taking it from the current widths
            // makes the first scale come out as exactly 1, and the initial click offsets are added
            // to the position.
            if (stickerView.rate < 0) {
                stickerView.rate = stickerView.width / (layout.parent as StickerPanel).width.toFloat()
                stickerView.currentX = stickerView.currentX + stickerView.getInitClickOffsetX()
                stickerView.currentY = stickerView.currentY + stickerView.getInitClickOffsetY()
            }
            val containerWidth = (layout.parent as StickerPanel).width
            val containerHeight = (layout.parent as StickerPanel).height
            // The pivot sits at the top-left, so scaling keeps the corner where currentX and
            // currentY place it.
            stickerView.pivotY = 0F
            stickerView.pivotX = 0F
            // With rate 0.2, a panel width of 1000 and a sticker width of 400, the scale is 0.5
            // and the drawn width is 200.
            var scale = (stickerView.rate * containerWidth.toFloat() / stickerView.width)
            stickerView.scaleX = scale
            stickerView.scaleY = scale
            stickerView.rate
            var viewWidth = stickerView.width.toFloat()
            viewWidth *= scale
            var viewHeight = stickerView.height.toFloat()
            viewHeight *= scale
            // A drawn width of 200 on a 1000-wide panel takes 0.2, so a currentX of 0.9 becomes
            // 0.8. The right and bottom clamps run before the zero clamps, so a sticker wider than
            // the panel ends at 0.
            if (stickerView.currentX + viewWidth / containerWidth.toFloat() > 1) {
                stickerView.currentX = 1 - viewWidth / containerWidth.toFloat()
            }
            if (stickerView.currentY + viewHeight / containerHeight.toFloat() > 1) {
                stickerView.currentY = 1 - viewHeight / containerHeight.toFloat()
            }
            if (stickerView.currentX < 0) {
                stickerView.currentX = 0f
            }
            if (stickerView.currentY < 0) {
                stickerView.currentY = 0f
            }
            layout.requestLayout()
            stickerView.visibility = View.VISIBLE
            onReady()
            stickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
