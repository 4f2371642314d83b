/*
 * Mirrors each hasMore flag into the controller; a null value throws at the !! unwrap.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.image.ImageDetailController

class HasMoreCommentObserver(private val controller: ImageDetailController) : Observer<Boolean> {
  override fun onChanged(t: Boolean?) {
    controller.hasMoreComment = t!!
  }
}
