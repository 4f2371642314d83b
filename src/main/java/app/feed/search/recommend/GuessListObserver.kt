/*
 * When a hot-search response has at least one entry, shows the recommend title, hands the list to
 * the controller and reports its size and names. Null or empty responses change nothing, so a
 * title that was already shown stays visible.
 */
package app.feed.search.recommend

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.search.SearchHotResp
import com.zensarel.hlg.ui.search.recommend.SearchRecommendController
import com.zensarel.hlg.ui.search.recommend.SearchRecommendFragment

class GuessListObserver(
    private val fragment: SearchRecommendFragment,
    private val controller: SearchRecommendController
) : Observer<SearchHotResp> {
    override fun onChanged(hotResp: SearchHotResp?) {
        if (hotResp != null && hotResp.hots.isNotEmpty()) {
            fragment.requireView().findViewById<AppCompatTextView>(ViewIds.recommend_title)
                .isVisible = true
            controller.recommendList = hotResp.hots
            EventReporter.reportAdvancedEvent(
                "GUESS_LIST",
                "2550082",
                Bundle().apply {
                    putInt("query_num", controller.recommendList!!.size)
                    // The cast requires the controller's list to be an ArrayList; any other list
                    // type makes this line throw ClassCastException.
                    putStringArrayList("query_name_LIST", controller.recommendList as ArrayList<String>?)
                })
        }
    }
}
