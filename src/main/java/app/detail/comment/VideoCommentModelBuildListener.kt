/*
 * After the controller's next model build, unregisters itself before asking the dialog to refresh
 * its comment list, so it fires once.
 */
package app.detail.comment

import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.epoxy.DiffResult

class VideoCommentModelBuildListener(val parent: VideoCommentListObserver) : OnModelBuildFinishedListener {
    override fun onModelBuildFinished(result: DiffResult) {
        parent.commentController.removeModelBuildListener(this)
        parent.commentDialog.refreshCommentList()
    }
}
