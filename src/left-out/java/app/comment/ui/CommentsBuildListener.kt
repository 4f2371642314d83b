/*
 * Acts as a one-shot callback: on the first finished model build, it removes itself from the
 * controller and then tells the fragment that the comments are built.
 */
package app.comment.ui

import com.zensarel.hlg.ui.detail.image.ImageDetailFragment
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.airbnb.epoxy.DiffResult

class CommentsBuildListener(val parent: CommentListObserver) : OnModelBuildFinishedListener {
  override fun onModelBuildFinished(result: DiffResult) {
    parent.controller.removeModelBuildListener(this)
    ImageDetailFragment.onCommentsBuilt(parent.fragment)
  }
}
