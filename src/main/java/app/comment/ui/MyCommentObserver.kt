/*
 * Sets the controller's myComment to each delivered string; a null string throws at the !! unwrap.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.image.ImageDetailController

class MyCommentObserver(private val controller: ImageDetailController) : Observer<String> {
  override fun onChanged(t: String?) {
    controller.apply { myComment = t!! }
  }
}
