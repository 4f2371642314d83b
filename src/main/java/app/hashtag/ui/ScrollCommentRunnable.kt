/*
 * Scrolls the comment list through scrollToComment with the current commentDraft, then sets
 * loadingState to true. Assigning value is legal here because CommentListObserver posts this
 * runnable to a view, which runs it on the main thread.
 */
package app.hashtag.ui

import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ScrollCommentRunnable(private val owner: CommentListObserver<*>) : Runnable {

    override fun run() {
        val activity = owner.activity
        activity.scrollToComment(
            activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView),
            owner.activity.commentViewModel.commentDraft
        )
        owner.activity.commentViewModel.loadingState.value = true
    }
}
