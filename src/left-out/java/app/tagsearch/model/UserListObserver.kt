package app.tagsearch.model

import androidx.lifecycle.Observer

import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class UserListObserver<T>(private val fragment: TagSearchResultUserFragment): Observer<List<TagSticker>> {
    override fun onChanged(list: List<TagSticker>?) {
        // Sends the view model's current list to the controller, not the argument; a null or empty
        // argument marks the state EMPTY.
        fragment.controller.setUsers(fragment.viewModel.userList.value)
        if (list.isNullOrEmpty()) {
            fragment.viewModel.listState.value =FeedListState.EMPTY
        } else {
            fragment.viewModel.listState.value =FeedListState.NORMAL
        }
    }
}
