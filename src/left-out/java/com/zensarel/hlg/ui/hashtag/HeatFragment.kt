package com.zensarel.hlg.ui.hashtag

import android.os.Bundle
import app.api.HashTagFeedApi
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/hashtag/heat")
class HeatFragment : HashTagFeedBaseFragment() {

    override val sourceName: String
        get() = "/app/hashtag/heat"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //请求数据
        hashTagViewModel.launch {
            // A missing pageCursor value is sent as an empty string.
            HashTagFeedApi.getInstance().getHashTagFeed(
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
