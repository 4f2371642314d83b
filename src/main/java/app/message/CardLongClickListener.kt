/*
 * Forwards a long press on a comment card to the card's longClickAction, and does nothing when
 * that action is null.
 */
package app.message

import android.view.View

class CardLongClickListener(
    private val card: MessageCommentCardModel,
    private val holder: MessageCommentCardModel.Holder
) : View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        card.longClickAction?.invoke()
        // Returning true consumes the press, so no click is performed after it.
        return true
    }

}
