package com.zensarel.hlg.ui.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/** Shows the brand stickers; no stickers and no own tag is the empty state. */
class StickerListObserver(private val fragment: TagSearchResultBrandFragment) :
    Observer<MutableList<TagSticker>?> {
    override fun onChanged(value: MutableList<TagSticker>?) {
        fragment.controller.data = value?.toList()
        fragment.viewModel.feedState.value =
            if (value.isNullOrEmpty() && fragment.viewModel.diyTag.value == null) FeedListState.EMPTY
            else FeedListState.NORMAL
    }
}
