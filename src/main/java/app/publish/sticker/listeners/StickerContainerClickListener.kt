/*
 * On a click, passes the point that getAnchorPoint returns to the layout's containerClick
 * callback, if one is set. The touch listener writes the touched screen position into that point
 * on down.
 */
package app.publish.sticker.listeners

import android.view.View
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerContainerLayout.Companion.getAnchorPoint

class StickerContainerClickListener(private val layout: StickerContainerLayout): View.OnClickListener{
    override fun onClick(v: View?) {
        layout.containerClick?.invoke(layout.getAnchorPoint())
    }
}
