/*
 * Handles a feed request that came back unsuccessful or without a response. It first publishes the
 * error body text to the view model and then marks the list state ERROR, so the message is already
 * set when the error state arrives.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.main.feed.FeedResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

/**
 * 用于处理请求失败后的协程逻辑的挂起函数类
 *
 * 用于在协程上下文中执行FeedList请求失败后的逻辑
 *
 * @param viewModel FeedListViewModel实例，用于更新ViewModel中的状态和数据
 * @param requestType 请求类型
 * @param requestScene 请求场景
 * @param newFeedEnter 新feed进入的回调函数
 */
class FeedRequestFailureCoroutine(
    private val viewModel: FeedListViewModel,
    private val requestType: Int,
    private val requestScene: Int,
    private val newFeedEnter: (List<Feed>) -> Unit
) : suspend (Response<FeedResp>?) -> Unit {
    /**
     * 协程函数的主要逻辑，用于处理API请求失败后的操作
     *
     * 此函数会在请求失败时更新错误信息和列表状态
     *
     * @param p1 API响应结果，如果请求失败则包含错误信息
     */
    override suspend fun invoke(p1: Response<FeedResp>?) {
        // A null response or one without an error body yields null, which overwrites any earlier
        // message; string() reads the whole body, which can be read only once.
        val errorBody = p1?.errorBody()?.string()
        viewModel.errorMessageLiveData.value = errorBody
        viewModel.listStateLiveData.value =
            com.zensarel.hlg.ui.main.content.feed.common.FeedListState.ERROR
        return
    }
}
