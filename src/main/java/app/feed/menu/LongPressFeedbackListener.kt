/*
 * Opens a feedback dialog next to the card on long press. Its position comes from FeedbackUtil,
 * based on where the cover container sits on screen. While the dialog is open, the container's
 * interceptMove flag is true; a callback passed to the dialog clears it again.
 */
package app.feed.menu

import android.content.Context
import android.view.View
import app.common.FeedbackUtil
import com.zensarel.hlg.ui.components.dialog.MultiFeedbackDialog

class LongPressFeedbackListener(
    private val owner: MultiFeedBinder,
    private val holder: MultiFeedBinder.ViewHolder,
    private val context: Context
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val point = IntArray(2)
        holder.coverContainer.getLocationOnScreen(point)
        // The bounds use the container's screen origin but the pressed view's width and height.
        val position = FeedbackUtil.computePopupPosition(
            holder.coverContainer.context,
            intArrayOf(
                point[0],
                point[1],
                v!!.width,
                v.height
            )
        )
        // With no position, returning false leaves the long press unconsumed.
        if (position != null) {
            MultiFeedbackDialog(context,
                owner.feedItem,
                {
                    // onTextClick may be null, in which case this action does nothing.
                    owner.onTextClick?.invoke(
                        owner.feedItem.itemId
                    )
                },
                {
                    holder.coverContainer.interceptMove = (
                        false
                    )
                },
                position
            ).show()
            // Set after show, so the flag is true from here until the dialog runs the second
            // callback.
            holder.coverContainer.interceptMove = (true)
            return true
        }
        return false
    }
}
