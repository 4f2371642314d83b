/*
 * Mirrors the observed flag into brandController.showTitle, reading null as false, and sets the
 * controller's title from a string resource on each change.
 */
package app.feed.state.switchmap

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class TitleObserver<T>(private val fragment: TagSearchResultGoodsFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        fragment.brandController.showTitle = t ?: false
        fragment.brandController.title = fragment.requireActivity().getString(2131828699)
    }

}
