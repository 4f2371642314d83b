/*
 * Copies each observed hasMore value into the fragment's brandController, so the controller's flag
 * follows the LiveData it watches.
 */
package app.feed.state.switchmap

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class HasMoreObserver<T>(private val fragment: TagSearchResultGoodsFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        fragment.brandController.hasMore = b
    }

}
