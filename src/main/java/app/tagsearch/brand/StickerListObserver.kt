/*
 * Pushes the latest sticker list into the controller and derives the feed state from it.
 */
package app.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class StickerListObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<List<TagSticker>?> {
    override fun onChanged(list: List<TagSticker>?) {
        // This reads the list from the view model rather than from the emitted value.
        fragment.controller.data = fragment.viewModel.stickers.value
        // An empty list still counts as NORMAL while a user tag is present, so no stickers plus a
        // tag keeps the list visible.
        if (list.isNullOrEmpty() && fragment.viewModel.diyTag.value == null) {
            fragment.viewModel.feedState.value = FeedListState.EMPTY
        } else {
            fragment.viewModel.feedState.value = FeedListState.NORMAL
        }
    }
}
