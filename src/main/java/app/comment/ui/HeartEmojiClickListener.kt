/*
 * On a tap, and only when UserManager.requireLogin() returns true, loads the heart Lottie assets,
 * plays them and passes a fixed emoji string to item.onEmojiClick.
 */
package app.comment.ui

import android.view.View
import app.comment.ui.CommentInputItem.CommentInputHolder
import com.zensarel.hlg.base.UserManager

class HeartEmojiClickListener(
    val item: CommentInputItem,
    val holder: CommentInputHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserManager.requireLogin()) {
            holder.emojiHeart.setResources("emoji_heart.json", "", 2131232230, 0)
            holder.emojiHeart.playStartAnimation(true)
            item.onEmojiClick?.invoke("\u2764\ufe0f")
        }
    }
}
