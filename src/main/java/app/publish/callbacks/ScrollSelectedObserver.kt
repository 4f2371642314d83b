/*
 * Copies each scroll-selected flag into the controller's isScrollSelected property.
 */
package app.publish.callbacks

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.controller.MainImageListController

class ScrollSelectedObserver(private val controller:MainImageListController) :Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        controller.isScrollSelected=it
    }
}
