/*
 * Counts the distinct feeds a logged-out user has seen. When the configured count is reached, it
 * tells the server and shows a dialog inviting the user to log in. setConfig must enable the
 * feature first; until then onFeedShown returns at once. Seen feed ids are held only in memory.
 */
package app.common

import android.content.Context
import androidx.core.content.ContextCompat
import app.api.BaseApi
import app.api.FeedRedDotApi
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.dialog.HlgHorizontalButtonDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LoginGuideManager {
    /**
     * Distinct feed ids seen while logged out. The set is never cleared here, so the count only
     * grows for the life of the process.
     */
    private val feedIds = mutableSetOf<String>()
    private var enabled = false
    /**
     * Int.MAX_VALUE by default, so the dialog cannot be reached before setConfig supplies a count.
     */
    private var threshold = Int.MAX_VALUE
    /**
     * A null argument falls back to disabled or to the unreachable threshold.
     */
    fun setConfig(enable: Boolean?, maxCount: Int?) {
        enabled = enable ?: false
        threshold = maxCount ?: Int.MAX_VALUE
    }

    fun onFeedShown(feedId: String, context: Context) {
        if (!enabled) return
        if (UserManager.isLogined()) return
        if (feedIds.contains(feedId)) return
        feedIds.add(feedId)
        // This uses equality, not >=, so the dialog fires only on the feed that makes the count
        // exactly equal to threshold. With threshold 3, the third distinct feed triggers it and
        // the fourth does not. A threshold of 0 or below never fires.
        if (feedIds.size == threshold) {
            showLoginGuideDialog(context)

        }
    }

    /**
     * Runs in a new MainScope. It first sends the updateLogIn request through BaseApi.requestApi,
     * waits 500 ms, then shows the dialog. Its confirm button routes to the login page.
     */
    private fun showLoginGuideDialog(context: Context) {
        MainScope().launch {
            BaseApi.requestApi(null, {
                FeedRedDotApi.create().updateLogIn()
            }, context)
            delay(500)

            HlgHorizontalButtonDialog(
                context,
                context.getString(
                    com.zensarel.hlg.ui.R.string.register_login
                ),
                icon = com.zensarel.hlg.ui.R.drawable.ui_img_login,
                titleColor = ContextCompat.getColor(context, com.zensarel.hlg.ui.R.color.ui_text),
                subTitle = context.getString(com.zensarel.hlg.ui.R.string.login_hint),
                subTitleColor = ContextCompat.getColor(
                    context, com.zensarel.hlg.ui.R.color.ui_text_main
                ),
                confirmButtonText = context.getString(com.zensarel.hlg.ui.R.string.login_now),
                confirmTextColor = ContextCompat.getColor(
                    context, com.zensarel.hlg.ui.R.color.ui_text_info
                ),
                cancelTextColor = ContextCompat.getColor(
                    context, com.zensarel.hlg.ui.R.color.ui_text_main
                ),
                backgroundColor = ContextCompat.getColor(
                    context, com.zensarel.hlg.ui.R.color.ui_grey
                ),
                confirmListener = {
                    ARouter.getInstance().build("/app/account/login").navigation()
                },
                titleStyle = 1
            ).show()
        }
    }
}
