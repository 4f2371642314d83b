/*
 * Forwards a long press on the comment card to the model's longClickAction and always reports the
 * press as consumed.
 */
package app.message

import android.view.View

class CommentLongClickListener2(
    private val model: CommentCardModel,
    private val holder: CommentCardModel.CommentHolder
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        model.longClickAction?.invoke() // 调用 model 的 longClickAction
        return true
    }
}
