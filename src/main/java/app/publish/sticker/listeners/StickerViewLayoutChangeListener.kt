/*
 * Runs once, on the sticker's first layout change after the init listener hands over. It sets
 * rate, shows the sticker, calls onReady and then removes itself.
 */
package app.publish.sticker.listeners

import android.view.View
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel

class StickerViewLayoutChangeListener(private val owner: StickerViewInitLayoutListener) : View.OnLayoutChangeListener{
    override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        // The parent must be a StickerPanel, or the cast throws. A 200-wide sticker on a 1000-wide
        // panel gives a rate of 0.2.
        owner.stickerView.rate =
                owner.stickerView.width / (owner.layout.parent as StickerPanel).width
                        .toFloat()
        owner.stickerView.visibility = View.VISIBLE
        owner.onReady()
        owner.stickerView.removeOnLayoutChangeListener(this)
    }
}
