/*
 * Copies each scroll state into the controller's isScrollSelected: true after the main list is
 * dragged, false after an explicit pick.
 */
package com.zensarel.hlg.ui.publish

import com.zensarel.hlg.ui.publish.controller.MainImageListController
import androidx.lifecycle.Observer

class ScrollStateObserver(private val controller: MainImageListController): Observer<Boolean> {
  override fun onChanged(it: Boolean) {
    controller.isScrollSelected = it
  }
}
