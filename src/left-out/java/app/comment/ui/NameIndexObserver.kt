/*
 * Stores every delivered AtList as the controller's nameIndex, passing a null value through
 * unchanged.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.api.AtList
import com.zensarel.hlg.ui.detail.image.ImageDetailController

class NameIndexObserver(private val controller: ImageDetailController) : Observer<AtList?> {
  override fun onChanged(t: AtList?) {
    controller.nameIndex = t
  }
}
