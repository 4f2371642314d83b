/*
 * Reacts to each new all-results response by copying the view model's current value into the list
 * controller and scrolling the recommend list back to its top, so a fresh load opens at the first
 * item.
 */
package app.feed.statemap

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment

class AllDataObserver(val fragment: TagSearchRecommendFragment, val controller: TagSearchResultAllController) :
    Observer<TagSearchAllResp> {
    override fun onChanged(resp: TagSearchAllResp?) {
        controller.allData = fragment.viewModel.allData.value
        fragment.view?.findViewById<EpoxyRecyclerView>(R.id.recommendLayout)?.scrollToPosition(0)
    }
}
