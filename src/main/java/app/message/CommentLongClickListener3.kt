/*
 * Passes a long press on the profile head to the host's longClickAction, and consumes the press.
 */
package app.message

import android.view.View

class CommentLongClickListener3(
    private val host: ProfileHeadModel
) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        host.longClickAction?.invoke()
        return true
    }
}
