/*
 * Passes each observed DiyTag, null included, straight to brandController.ugcTag without any
 * check.
 */
package app.feed.state.switchmap

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

class UgcTagObserver<T>(private val fragment: TagSearchResultGoodsFragment) :
    Observer<DiyTag?> {
    override fun onChanged(t: DiyTag?) {
        fragment.brandController.ugcTag = t
    }

}
