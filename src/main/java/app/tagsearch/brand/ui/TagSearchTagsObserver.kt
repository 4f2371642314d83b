/*
 * Reacts to a new sticker list by giving the controller the view model's current stickers. It then
 * sets the view model's state to EMPTY for a null or empty list and to NORMAL otherwise.
 */
package app.tagsearch.brand.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchTagsObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<MutableList<TagSticker>?> {
    override fun onChanged(value: MutableList<TagSticker>?) {
        fragment.controller.groups = fragment.viewModel.stickers.value
        if (value.isNullOrEmpty()) {
            fragment.viewModel.state.value = FeedListState.EMPTY
        } else {
            fragment.viewModel.state.value = FeedListState.NORMAL
        }
    }
}
