/*
 * One-shot layout listener. After the view's next layout, it posts a scroll to commentId as a
 * later message on the view's queue, so the scroll happens once the current layout pass has
 * finished.
 */
package app.hashtag.ui

import android.view.View
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class RecyclerLayoutListener(
    val owner: HashTagChatActivity,
    val commentId: String
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        view.post(PostLayoutScrollRunnable(this))
    }
}
