/*
 * Pushes each new comment list into the controller and registers a one-shot build listener, so the
 * fragment is told once the controller has rebuilt its models with those comments.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import app.comment.action.DetailCommentViewModel
import com.kwai.middleware.imp.model.Comment
import com.zensarel.hlg.ui.detail.image.ImageDetailController
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class CommentListObserver(
  val controller: ImageDetailController,
  private val presenter: DetailCommentViewModel,
  val fragment: ImageDetailFragment
) : Observer<List<Comment>> {
  override fun onChanged(t: List<Comment>?) {
    controller.commentSpaceHeight = -1
    controller.comments = t
    // The listener is added after the list is set, so it answers the build that follows this
    // change.
    controller.addModelBuildListener(CommentsBuildListener(this))
  }
}
