/*
 * Runs after a layout pass and scrolls the activity's comment RecyclerView to the comment whose id
 * the RecyclerLayoutListener carries.
 */
package app.hashtag.ui

import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class PostLayoutScrollRunnable(private val parent: RecyclerLayoutListener) : Runnable {

    override fun run() {
        val activity = parent.owner
        activity.scrollToComment(
            activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView),
            parent.commentId
        )
    }
}
