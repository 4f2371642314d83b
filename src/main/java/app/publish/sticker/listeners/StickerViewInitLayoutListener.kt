/*
 * Waits for the first global layout in which the sticker has a width. It then sets currentX and
 * currentY from the layout's center ratio, stops listening, and hands over to a layout-change
 * listener that finishes setup and calls onReady, before asking the container to lay out again.
 */
package app.publish.sticker.listeners

import android.view.ViewTreeObserver
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerView

class StickerViewInitLayoutListener(val layout: StickerContainerLayout, val stickerView: StickerView, val onReady: () -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Layout passes with zero width are ignored, and the listener stays registered for later
        // ones.
        if (stickerView.width > 0) {
            val fs = layout.getCenterRatio(stickerView)
            stickerView.currentX = fs[0]
            stickerView.currentY = fs[1]
            stickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            stickerView.addOnLayoutChangeListener(StickerViewLayoutChangeListener(this))
            layout.requestLayout()
        }
    }
}
