/*
 * Copies each looseToSwitch value into the image list controller; a null value throws at the !!
 * unwrap.
 */
package app.comment.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment

class LooseToSwitchObserver(private val fragment: ImageDetailFragment) : Observer<Boolean> {
  override fun onChanged(t: Boolean?) {
    ImageDetailFragment.getImageListController(fragment).looseToSwitch = t!!
  }
}
