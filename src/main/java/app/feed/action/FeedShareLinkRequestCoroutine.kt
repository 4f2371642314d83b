package app.feed.action

import app.api.ShareApi

/**
 * 分享链接复制请求的协程
 * 用于携带分享操作的基本信息并发起API请求
 *
 * @param type 分享类型
 * @param itemId 内容项目的唯一标识符
 */
class FeedShareLinkRequestCoroutine(
    private val type: Int,
    private val itemId: String
) : suspend (HashMap<String, Any>) -> Any? {

    /**
     * 调用方法（在协程中执行）
     * 用于在协程中处理分享链接复制相关业务逻辑
     * 主要作用是通过API获取分享链接的复制信息并返回请求结果
     *
     * @param map 包含分享参数的HashMap对象
     */
    override suspend fun invoke(map: HashMap<String, Any>): Any? {
        // The map argument is never read; the request uses only type and itemId.
        return ShareApi.create().fetchCopyLink(type, itemId)
    }
}
