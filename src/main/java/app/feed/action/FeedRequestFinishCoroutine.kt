/*
 * Runs when a feed list request ends, logging the request context and then resetting the flags
 * that match the request type.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.main.feed.FeedResp
import timber.log.Timber
import retrofit2.Response

/**
 * 请求完成后的处理逻辑类
 * 用于在feed列表请求完成后执行相应的状态更新操作
 *
 * @param viewModel FeedListViewModel实例，用于更新ViewModel中的状态和数据
 * @param requestType 请求类型
 * @param requestScene 请求场景
 * @param newFeedEnter 新feed进入的回调函数
 */
class FeedRequestFinishCoroutine(
    private val viewModel: FeedListViewModel,
    private val requestType: Int,
    private val requestScene: Int,
    private val newFeedEnter: (List<Feed>) -> Unit
) : suspend (Response<FeedResp>) -> Unit {
    /**
     * 协程函数的主要逻辑，用于处理API请求完成后的操作
     *
     * 此函数会根据请求类型更新相应的加载状态
     *
     * @param p1 API响应结果
     */
    override suspend fun invoke(p1: Response<FeedResp>) {
        // Logged at warn level before any flag changes, so it records the loading states as they
        // stood during the request.
        Timber.tag("FeedListViewModel")
            .w("feed request result $requestType ${viewModel.classId} ${viewModel.className} ${viewModel.nextPage} ${viewModel.cursor} ${viewModel.loadingDownLiveData.value} ${viewModel.loadingUpLiveData.value}")

        // Hidden on every finish, whatever the request type.
        viewModel.showingLiveData.value = false
        // Type 0 clears noMoreData rather than a loading flag, while 1 and 2 clear the down and up
        // loading flags; any other type gets only the log and the showing reset.
        when (requestType) {
            0 -> {
                viewModel.noMoreData = false
            }

            1 -> {
                viewModel.loadingDownLiveData.value = false
            }

            2 -> {
                viewModel.loadingUpLiveData.value = false
            }
        }
        return
    }
}
