/*
 * Pushes the view model's current sticker list into the controller and derives the feed state from
 * the emitted list.
 */
package app.tagsearch.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

// 地点列表观察者
class LocationsObserver(private val fragment: TagSearchResultLocationFragment) : Observer<MutableList<TagSticker>> {
    override fun onChanged(locations: MutableList<TagSticker>?) {
        fragment.controller.locations = fragment.viewModel.stickers.value
        // State becomes EMPTY only for a null or empty list with no DIY tag; a DIY tag alone keeps
        // it NORMAL.
        if (locations.isNullOrEmpty() && fragment.viewModel.diyTag.value == null) {
            fragment.viewModel.state.value = FeedListState.EMPTY
        } else {
            fragment.viewModel.state.value = FeedListState.NORMAL
        }
    }
}
