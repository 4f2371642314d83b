/*
 * Click listener that invokes the supplied callback on every click, whatever view was clicked.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.ui.components.feed.CommentImageButton

class CommentClickListener(
    private val commentButton: CommentImageButton,
    private val callback: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.invoke()
    }
}
