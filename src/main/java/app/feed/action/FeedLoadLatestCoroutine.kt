package app.feed.action

import com.zensarel.hlg.model.main.feed.FeedResp
import retrofit2.Response

/**
 * 处理FeedResp数据的挂起函数 (coroutine)
 *
 *
 * 用于在协程中处理Feed请求的响应数据，并更新视图模型中的数据
 *
 * @param viewModel 视图模型对象
 */
class FeedLoadLatestCoroutine(
    private val viewModel: FeedListViewModel,
) : suspend (Response<FeedResp>) -> Unit {

    /**
     * 调用方法（在协程中执行）
     *
     * 在协程中处理FeedResp数据，响应体不为空时更新视图模型
     *
     * @param p1 输入参数（包含FeedResp数据的请求响应）
     * @return Unit 无返回值
     */
    override suspend fun invoke(p1: Response<FeedResp>) {
        val feedResp = p1.body()
        // With a null body both values stay unchanged. Otherwise feedList is replaced whole and
        // may become null.
        if (feedResp != null) {
            viewModel.feedRespLiveData.value = feedResp
            viewModel.feedList.value=feedResp.data
        }
        return
    }
}
