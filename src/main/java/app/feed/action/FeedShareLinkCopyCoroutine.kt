/*
 * Handles the share link response by copying the returned link to the clipboard and confirming
 * with a toast; a missing body or an empty link does nothing.
 */
package app.feed.action

import android.app.Activity
import app.common.ClipboardUtil
import app.util.ToastUtils2
import com.zensarel.hlg.R
import com.zensarel.hlg.model.share.ShareCopyLink
import retrofit2.Response

/**
 * 分享链接复制处理的协程
 * 用于处理分享链接复制成功后的UI反馈
 *
 * @param activity Android Activity上下文，用于显示Toast提示和访问剪切板
 */
class FeedShareLinkCopyCoroutine(
    private val activity: Activity
) : suspend (Response<ShareCopyLink?>) -> Unit {

    /**
     * 调用方法（在协程中执行）
     * 用于在协程中处理分享链接复制成功后的UI反馈
     * 主要作用是将分享链接复制到系统剪切板并显示成功提示
     *
     * @param result API响应结果，包含分享链接数据
     */
    override suspend fun invoke(result: Response<ShareCopyLink?>) {
        if (result.body() != null) {
            // body() is read again here, so the link is null-checked below instead of relying on
            // the check above.
            val link = result.body()?.data
            if (!link.isNullOrEmpty()) {
                ClipboardUtil.copyText(
                    activity, link
                )
                ToastUtils2.showToast(activity, activity.getString(R.string.link_copied))
            }
        }
    }
}
