/*
 * Forwards a tap on the comment card to the model's clickAction, passing an empty string.
 */
package app.message

import android.view.View

class CommentClickListener2(
    private val model: CommentCardModel,
    private val holder: CommentCardModel.CommentHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.clickAction?.invoke("")
    }
}
