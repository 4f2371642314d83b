/*
 * Refreshes the controller's comment total whenever the observed count changes. It ignores the
 * value passed to onChanged and instead formats the fragment's commentModel total through
 * CommentRules.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import app.comment.action.DetailCommentViewModel
import app.comment.rules.CommentRules
import com.zensarel.hlg.ui.detail.image.ImageDetailController
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class CommentCountObserver(
  private val controller: ImageDetailController,
  private val presenter: DetailCommentViewModel,
  private val fragment: ImageDetailFragment
) : Observer<Int> {
  override fun onChanged(t: Int?) {
    controller.totalCommentCount =
      CommentRules.instance.formatCount(fragment.commentModel.totalCount.value)
  }
}
