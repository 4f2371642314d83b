/*
 * Forwards each click to the supplied callback with the user id of the content view's current feed
 * author, with no analytics logging.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class AuthorInvokeClickListener(
    val contentView: VideoDetailContentView,
    val invokeClick: (userId: String) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        invokeClick(contentView.feed.author.userId)
    }
}
