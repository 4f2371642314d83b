/*
 * On a tap, and only when UserManager.requireLogin() returns true, loads the sad-emoji Lottie
 * assets, plays them and passes a fixed emoji string to item.onEmojiClick.
 */
package app.comment.ui

import android.view.View
import app.comment.ui.CommentInputItem.CommentInputHolder
import com.zensarel.hlg.base.UserManager

class SadEmojiClickListener(
    val item: CommentInputItem,
    val holder: CommentInputHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserManager.requireLogin()) {
            holder.emojiSad.setResources("emoji_sad.json", "", 2131232231, 0)
            holder.emojiSad.playStartAnimation(true)
            item.onEmojiClick?.invoke("\ud83d\ude22")
        }
    }
}
