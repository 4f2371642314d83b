/*
 * Pushes each title value from the view model's live data into the main list controller, including
 * null.
 */
package com.zensarel.hlg.ui.publish

import com.zensarel.hlg.ui.publish.controller.MainImageListController
import androidx.lifecycle.Observer

class TitleObserver(private val controller: MainImageListController): Observer<String> {
  override fun onChanged(it: String?) {
    controller.title = it
  }
}
