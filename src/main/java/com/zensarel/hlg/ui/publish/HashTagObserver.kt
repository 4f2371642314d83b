/*
 * Pushes each hash tag value from the view model's live data into the main list controller,
 * including null.
 */
package com.zensarel.hlg.ui.publish

import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.ui.publish.controller.MainImageListController
import androidx.lifecycle.Observer

class HashTagObserver(private val controller: MainImageListController): Observer<HashTag> {
  override fun onChanged(it: HashTag?) {
    controller.hashTag = it
  }
}
