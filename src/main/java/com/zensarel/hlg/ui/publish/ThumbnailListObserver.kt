/*
 * Feeds each non-null list model's cards and isPlayingAnim flag into the thumbnail controller;
 * null values are ignored, so the thumbnails keep their last data.
 */
package com.zensarel.hlg.ui.publish

import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.ui.publish.controller.ThumbnailListController
import androidx.lifecycle.Observer

class ThumbnailListObserver(private val controller: ThumbnailListController): Observer<PublishActivityListModel> {
  override fun onChanged(it: PublishActivityListModel?) {
    it?.also {
      controller.setData(it.editModelList, it.isPlayingAnim)
    }
  }
}
