/*
 * Pushes the view model's sticker list into the controller and sets the list state from the
 * received list: null or empty gives EMPTY, and anything else gives NORMAL.
 */
package app.tagsearch.model

import androidx.lifecycle.Observer

import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class UserListObserver<T>(private val fragment: TagSearchResultUserFragment): Observer<MutableList<TagSticker>?> {
    override fun onChanged(list: MutableList<TagSticker>?) {
        // The controller gets the view model's current stickers value, not the list passed in.
        fragment.controller.users = fragment.viewModel.stickers.value
        if (list.isNullOrEmpty()) {
            fragment.viewModel.state.value =FeedListState.EMPTY
        } else {
            fragment.viewModel.state.value =FeedListState.NORMAL
        }
    }
}
