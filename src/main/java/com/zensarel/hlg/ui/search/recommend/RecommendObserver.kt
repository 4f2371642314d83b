/*
 * Passes the hots list of each non-null response to the controller, whose setter rebuilds the
 * models; null responses are ignored.
 */
package com.zensarel.hlg.ui.search.recommend

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.search.SearchHotResp

class RecommendObserver(private val controller: SearchRecommendController) : Observer<SearchHotResp> {
    override fun onChanged(t: SearchHotResp?) {
        t?.also {
            controller.recommendList = it.hots
        }
    }
}
