/*
 * Follows page of the relation screen: onCreate gives the view model a request function that
 * fetches a page through FansApi2.getFansList for the selected user. onResume logs an analytics
 * event.
 */
package com.zensarel.hlg.ui.relation

import android.os.Bundle
import app.api.FansApi2
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/relation/followed")
class FollowsFragment : RelationBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads selectedId, cursor and pageSize when called, so paging and user changes
        // take effect.
        viewModel.requestFunc = {
            val api = FansApi2.createService()
            val userId = sharedViewModel.selectedId.value.toString()
            val pageIndex = viewModel.cursor
            val pageSize = viewModel.pageSize
            api.getFansList(userId, pageSize, pageIndex)
        }
    }


    companion object {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("RELATION_FOLLOW")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
