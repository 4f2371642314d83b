/*
 * Each run asks the panel's sticker container layout for a new layout pass.
 */
package app.publish.sticker.listeners

import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel

class StickerPanelLayoutRunnable(private val panel: StickerPanel) :
    Runnable {
    override fun run() {
        panel.stickerContainerLayout.requestLayout()
    }
}
