/*
 * Forwards clicks to the owner model's onMoreClick callback when set.
 */
package app.comment.ui

import android.view.View

class CommentMoreClickListener(val owner: CommentMoreModel) : View.OnClickListener {

    override fun onClick(v: View?) {
        owner.onMoreClick?.invoke()
    }
}
