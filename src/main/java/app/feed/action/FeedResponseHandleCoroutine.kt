/*
 * Applies a successful feed response to the list view model. Each incoming feed is updated and
 * checked, and then merged into the current list through feedLoader. After that it sets the list
 * state and load-more flag, and stores the paging values for the next request. The paging fields
 * are read near the start and only overwritten at the end, so earlier checks see the values left
 * by the previous response.
 */
package app.feed.action

import analytics.Tristana as AnalyticsLogger
import android.app.Application
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import timber.log.Timber
import retrofit2.Response

/**
 * 处理API响应的挂起函数
 * 用于在协程中执行Feed数据获取后的具体处理逻辑
 *
 * @param viewModel FeedListViewModel实例，用于访问ViewModel中的状态和方法
 * @param requestType 请求类型
 * @param requestScene 请求场景
 * @param newFeedEnter 处理新Feed进入的回调函数
 */
class FeedResponseHandleCoroutine(
    private val viewModel: FeedListViewModel,
    private val requestType: Int,
    private val requestScene: Int,
    private val newFeedEnter: (List<Feed>) -> Unit
) : suspend (Response<FeedResp>) -> Unit {
    /**
     * 调用方法，执行数据处理逻辑
     * 主要处理Feed数据加载的核心业务逻辑，包括数据更新、状态变更和回调触发
     *
     * @param p1 包含FeedResp数据的响应对象
     */
    override suspend fun invoke(p1: Response<FeedResp>) {
        // A response without a body leaves every view model value untouched.
        val feedResp = p1.body() ?: return
        if (viewModel.nextPage == "0" && viewModel.noMoreData) {
            viewModel.canLoadMoreLiveData.value = false
        }
        // Copied into a mutable list that the per-feed steps below receive; null data stays null.
        val datas = feedResp.data?.toMutableList()
        // Null or empty data is logged to analytics with the response and sets the page number to
        // 0; any data sets it to 1.
        if (datas.isNullOrEmpty()) {
            AnalyticsLogger.instance.sendLog(
                key = "result_empty", extra = AnalyticsLogger.instance.collectExtras()
                    .apply {
                        put("request", p1.toString())
                    }, context = viewModel.getApplication<Application>()
            )
            viewModel.pageNumberLiveData.value = 0
        } else {
            viewModel.pageNumberLiveData.value = 1
        }

        viewModel.followingLiveData.value = feedResp.isExperimental
        viewModel.hashTagLiveData.value = feedResp.requestId
        viewModel.toastLiveData.value = feedResp.recInfo

        var loadedFeeds: List<Feed>? = null
        datas?.let {
            // The callback sees the incoming list before the per-feed steps run on it.
            newFeedEnter(it)
            // Each feed goes through title update, removal and validation in that order, with its
            // index in the incoming list.
            datas.forEachIndexed { index, feed ->
                viewModel.updateFeedTitle(it, index, feed, feedResp.requestId)
                viewModel.removeFeed(feed)
                viewModel.validateFeed(it, index, feed)
            }
            Timber.tag("FeedListViewModel")
                .w("feed resp $requestType ${viewModel.nextPage} ${viewModel.cursor} ${datas.size}")
            viewModel.listType = it.size
            loadedFeeds = it
        }
        // Gets the request type, a copy of the current list (null if none), the incoming feeds
        // (null when the body had no data) and hasMore, and publishes its result through the
        // callback.
        viewModel.feedLoader(
            requestType,
            viewModel.feedList.value?.toMutableList(),
            loadedFeeds,
            feedResp.hasMore
        ) { data, filterCount ->
            viewModel.feedList.value = data
            // The channel value is replaced only when feedLoader reports a filter count.
            if (filterCount != null) {
                viewModel.channelLiveData.value = filterCount
            }
        }
        // Decided on the merged list, so an empty page still shows NORMAL if earlier feeds remain.
        if (viewModel.feedList.value.isNullOrEmpty()) {
            viewModel.listStateLiveData.value =
                com.zensarel.hlg.ui.main.content.feed.common.FeedListState.EMPTY
            viewModel.canLoadMoreLiveData.value = false
        } else {
            viewModel.listStateLiveData.value =
                com.zensarel.hlg.ui.main.content.feed.common.FeedListState.NORMAL
            // A non-empty noFeedPicUrl stops further loading even when hasMore is true.
            if (feedResp.noFeedPicUrl.isNullOrEmpty()) {
                viewModel.canLoadMoreLiveData.value = feedResp.hasMore
            } else {
                viewModel.canLoadMoreLiveData.value = false
            }

        }
        // The token is built from the raw response data, not the merged list.
        viewModel.pageToken = viewModel.toJsonIdList(feedResp.data)
        viewModel.tabIndexLiveData.value = feedResp.columnType
        viewModel.cursor = feedResp.recTimeStamp
        viewModel.lastCursorLiveData.value = feedResp.requestId
        viewModel.nextPage = feedResp.pageNo
        viewModel.nextFeedIdLiveData.value = feedResp.noFeedPicUrl
        return
    }
}
