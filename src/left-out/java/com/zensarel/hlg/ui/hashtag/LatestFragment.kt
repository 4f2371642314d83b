package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import app.api.HashTagFeedApi
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/hashtag/latest")
class LatestFragment : HashTagFeedBaseFragment() {

    override val sourceName: String
        get() = "/app/hashtag/latest"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //请求数据
        hashTagViewModel.launch {
            // Same arguments as the heat feed, other endpoint; a missing pageCursor is sent as "".
            HashTagFeedApi.getInstance().getLatestHashTagFeed(
                hashTagId, hashTagViewModel.sortType, hashTagViewModel.tabName,
                hashTagViewModel.pageCursor.value ?: ""
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
