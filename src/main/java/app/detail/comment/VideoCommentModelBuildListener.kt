package app.detail.comment

import g.b.a.ia
import com.airbnb.epoxy.DiffResult

class VideoCommentModelBuildListener(val parent: VideoCommentListObserver) : ia {
    override fun a(result: DiffResult) {
        // Removes itself before refreshing so each registration refreshes only once.
        parent.commentController.removeModelBuildListener(this)
        parent.commentDialog.refreshCommentList()
    }
}
