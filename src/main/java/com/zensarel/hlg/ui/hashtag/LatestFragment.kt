/*
 * Installs a fetcher on the shared hashtag view model whose requests call getHashTagLatest with
 * the hashtag id, cursor, joined item ids and session id.
 */
package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import app.api.HashTagServiceApi as HashTagFeedApi
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/hashtag/latest")
class LatestFragment : HashTagFeedBaseFragment() {

    override val sourceName: String
        get() = "/app/hashtag/latest"

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing cursor becomes an empty string; item ids, e.g. "a,b", are sent only when
        // params has request_type "2".
        super.onCreate(savedInstanceState)
        //请求数据
        hashTagViewModel.feedFetcher = { params ->
            HashTagFeedApi.createService().getHashTagLatest(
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
