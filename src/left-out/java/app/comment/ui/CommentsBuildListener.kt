package app.comment.ui

import com.zensarel.hlg.ui.detail.image.ImageDetailFragment
import g.b.a.ia
import com.airbnb.epoxy.DiffResult as q_2

class CommentsBuildListener(val parent: CommentListObserver) : ia {
  override fun a(result: q_2) {
    // It removes itself first, so it reacts to just one build per registration.
    parent.controller.removeModelBuildListener(this)
    ImageDetailFragment.onCommentsBuilt(parent.fragment)
  }
}
