package app.feed.action

import app.api.FeedApi
import java.util.HashMap

/**
 * 请求电视首页前置数据的挂起函数 (coroutine)
 *
 *
 * 在协程中通过FeedApi发起请求，并返回请求结果
 */
class FeedRequestBeforeTvHomeCoroutine(
    ) : suspend (HashMap<String, Any>) -> Any? {

    /**
     * 调用方法（在协程中执行）
     *
     * @param p1 输入参数（HashMap类型的请求数据）
     * @return 接口请求结果
     */
    override suspend fun invoke(p1: HashMap<String, Any>): Any? {
        // The request map is never read; the call takes nothing from it.
        return FeedApi.instance.getBtvHome()
    }
}
