/*
 * Installs a fetcher on the shared hashtag view model, so feed loads started by the base fragment
 * call getHashTagHeat and report the route path as their source name.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import app.api.HashTagServiceApi as HashTagFeedApi
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/hashtag/heat")
class HeatFragment : HashTagFeedBaseFragment() {

    override val sourceName: String
        get() = "/app/hashtag/heat"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lambda reads the cursor and the list each time it is called; request_type "2" sends
        // the loaded itemIds joined by commas, e.g. "a,b", and any other type sends an empty
        // string.
        super.onCreate(savedInstanceState)
        //请求数据
        hashTagViewModel.feedFetcher = { params ->
            HashTagFeedApi.createService().getHashTagHeat(
                hashTagId, hashTagViewModel.lastCursorLiveData.value ?: "",
                if (params["request_type"] == "2") hashTagViewModel.feedList.value.orEmpty().joinToString(",") { it.itemId } else "",
                hashTagViewModel.sessionId
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
