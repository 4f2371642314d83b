/*
 * On each sticker update, hands the view model's tagList to brandController and derives listState
 * from the update.
 */
package app.feed.state.switchmap

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class TagStickersObserver<T>(private val fragment: TagSearchResultGoodsFragment) :
    Observer<List<TagSticker>> {
    override fun onChanged(t: List<TagSticker>?) {
        // Reads tagList from the view model rather than from the argument t.
        fragment.brandController.data = fragment.viewModel.tagList.value
        // EMPTY needs both no stickers and no diyTag, e.g. an empty list with a diyTag set still
        // gives NORMAL.
        if ((t.isNullOrEmpty()) && fragment.viewModel.diyTag.value==null) {
            fragment.viewModel.listState.value = FeedListState.EMPTY
        } else {
            fragment.viewModel.listState.value = FeedListState.NORMAL
        }
    }
}
