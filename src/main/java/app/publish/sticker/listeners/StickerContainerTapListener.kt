/*
 * Same as the click listener: on a click, invokes containerClick, when it is set, with the point
 * that getAnchorPoint returns for the layout.
 */
package app.publish.sticker.listeners

import android.view.View
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout.Companion.getAnchorPoint

class StickerContainerTapListener(private val layout: StickerContainerLayout): View.OnClickListener {
    override fun onClick(view: View?) {
        layout.containerClick?.invoke(layout.getAnchorPoint())
    }
}
