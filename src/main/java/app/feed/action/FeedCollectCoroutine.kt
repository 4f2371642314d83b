/*
 * Favorites a feed item as a suspend block run in a coroutine scope: it calls the interaction API
 * with the feed's item id, then reports the outcome to the user with a short toast on the given
 * activity.
 */
package app.feed.action

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.api.InteractApi
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * 收藏动态Feed相关操作的协程
 * 用于处理用户收藏相关的业务逻辑
 *
 * @param feed 需要收藏的Feed对象
 * @param activity Android Activity上下文，用于显示Toast提示
 */
class FeedCollectCoroutine(
    private val feed: Feed,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    /**
     * 调用方法（在协程中执行）
     * 处理用户收藏相关的业务逻辑，包括API调用和错误处理
     */
    override suspend fun invoke(scope: CoroutineScope) {

        try {
            InteractApi.collect(feed.itemId)

            Toast.makeText(
                activity,
                R.string.collected, Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            // Cancellation is rethrown so the enclosing coroutine still stops; only other failures
            // reach the toast below.
            if (e is CancellationException) throw e
            // A failure without a message is dropped without any toast.
            e.message?.let {
                Toast.makeText(
                    activity,
                    it, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
