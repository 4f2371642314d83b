package app.detail.comment

import g.b.a.ia
import com.airbnb.epoxy.DiffResult as q_2

class VideoCommentModelBuildListener(val parent: VideoCommentListObserver) : ia {
    override fun a(result: q_2) {
        // Removes itself before refreshing so each registration refreshes only once.
        parent.commentController.removeModelBuildListener(this)
        parent.commentDialog.refreshCommentList()
    }
}
