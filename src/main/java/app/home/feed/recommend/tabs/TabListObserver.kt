/*
 * Rebuilds the tag scroll list's Epoxy models each time a new tab response arrives, with one
 * RecommendTagModel per tab.
 */
package app.home.feed.recommend.tabs

import androidx.lifecycle.Observer
import app.home.feed.recommend.tabs.RecommendTagModel as TabItemModel_

import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.main.content.feed.recommend.RecommendFragment

import app.resources.ids.ViewIds

class TabListObserver<T>(
    private val fragment: RecommendFragment
) : Observer<FeedTabResp> {
    override fun onChanged(t: FeedTabResp) {
        // Rebuilds one model per tab in the tag list
        fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.tagScrollList).withModels {
            t.tabList.forEach {
                val model = TabItemModel_()
                // Using the tab id as the model id lets Epoxy match each tab's model across
                // rebuilds.
                model.id(it.tabId)
                model.updateMainContainerTab(it)
                model.addTo(this)
            }
        }
    }
}
