package app.hashtag.ui

import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity
import com.zensarel.hlg.ui.hashtag.SendCommentScrollToBottom1

class ScrollToBottomRunnable(private val owner: SendCommentScrollToBottom1) : Runnable {

    /**
     * Reaches the activity through owner.sendComment, then scrolls the comment list to its last
     * item.
     */
    override fun run() {
        val activity = owner.sendComment.activity
        HashTagChatActivity.scrollToLastItemOf(
            activity,
            activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
        )
    }
}
