/*
 * Forwards taps on the comment input to the item's onSwitchClick, if one is set.
 */
package app.comment.ui

import android.view.View

class SwitchClickListener(val item: CommentInputItem) : View.OnClickListener {
    override fun onClick(v: View) {
        item.onSwitchClick?.invoke()
    }
}
