/*
 * Hands each new comment list to the comment controller and reshapes the comment RecyclerView. A
 * null or empty list makes the list match its parent with a spacer height of Integer.MAX_VALUE. A
 * non-empty list wraps content and waits for the next Epoxy build before scrolling to the bottom.
 * While comments are not yet loaded and the empty state is shown, a scroll to the draft comment is
 * posted as well.
 */
package app.hashtag.ui

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.comment.action.DetailCommentViewModel
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.ui.detail.video.VideoCommentController
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class CommentListObserver<T>(
    val controller: VideoCommentController,
    private val presenter: DetailCommentViewModel,
    val activity: HashTagChatActivity
) : Observer<List<Comment>> {

    override fun onChanged(list: List<Comment>?) {
        controller.comments = list
        if (!activity.commentViewModel.commentsLoaded && activity.commentViewModel.showEmptyState.value == true) {
            activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
                .post(ScrollCommentRunnable(this))
        }
        val recyclerView = activity.findViewById<EpoxyRecyclerView>(ViewIds.commentRecyclerView)
        if (list.isNullOrEmpty()) {
            controller.commentSpaceHeight = Integer.MAX_VALUE
            val params = recyclerView.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.layoutParams = params
        } else {
            controller.commentSpaceHeight = ViewGroup.LayoutParams.MATCH_PARENT
            val params = recyclerView.layoutParams
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            recyclerView.layoutParams = params
            // A listener is added on each non-empty update, but ModelBuildListener removes itself
            // after its first build, so each one fires once.
            controller.addModelBuildListener(ModelBuildListener(this))
        }
    }
}
