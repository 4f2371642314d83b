/*
 * Fans page of the relation screen: onCreate gives the view model a request function that fetches
 * a page of fans for sharedViewModel's selected user. onResume logs an analytics event.
 */
package com.zensarel.hlg.ui.relation

import android.os.Bundle
import app.api.FansApi
import app.stats.AnalyticsTracker
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/relation/fansfollows/fans")
class FansFragment : RelationBaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads selectedId, cursor and pageSize when called, not now, so each request
        // uses the current values.
        viewModel.requestFunc = {
            val api = FansApi.create()
            val userId = sharedViewModel.selectedId.value.toString()
            val pageIndex = viewModel.cursor
            val pageSize = viewModel.pageSize
            api.fetchFansList(userId, pageSize, pageIndex)
        }
    }

    companion object {
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackEvent("RELATION_FAN")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
