/*
 * Feed list screen for the lite discovery route: it reuses the base feed list, supplies its own
 * page-loading request and drops the container padding once the view exists.
 */
package com.zensarel.hlg.ui.discovery.lite

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.resources.ids.ViewIds
import app.api.FeedDiscoveryApi
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

/**
 * 轻量版发现页Feed流Fragment
 */
@Route(path = "/app/main/content/lite_exploreFeed")
class LiteDiscoveryFeedFragment : FeedListFragment() {
    
    /**
     * Returns the same path as the class's route annotation.
     */
    fun getFeedPath(): String {
        return "/app/main/content/lite_exploreFeed"
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fetcher set below reads the page token and cursor from feedModel at call time, so
        // each load uses current paging state; request_type falls back to 3 and request_scene to 0
        // when params or the key is missing, and a missing cursor sends an empty request id.
        ARouter.getInstance().inject(this)
        
        // 设置API调用逻辑
        feedModel.feedFetcher = { params ->
            val feedKey = feedModel.pageToken
            val type = params?.get("request_type")?.toInt() ?: 3
            val scene = params?.get("request_scene")?.toInt() ?: 0
            val requestId = feedModel.lastCursorLiveData.value ?: ""
            FeedDiscoveryApi.api.getDiscoveryFeed(
                feedKey,
                type,
                scene,
                false,
                requestId
            )
        }
    }
    
    /**
     * The ?. call skips clearing padding when the view has no such container.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 去掉Feed列表容器的内边距
        requireView().findViewById<FrameLayout>(ViewIds.feedListContainer)
            ?.setPadding(0, 0, 0, 0)
    }

    companion object
}
