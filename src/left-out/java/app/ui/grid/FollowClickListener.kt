/*
 * Handles taps on a follow button. It reads the cached follow entry for the button's user, runs
 * the button's beforeClick hook and asks for login. It then either follows or, on the guest page,
 * may open a chat instead. A click event is logged on every tap, whatever the login result. The
 * entry is read once before the prompt, so the callback and the event both use that snapshot.
 */
package app.ui.grid

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import app.publish.state.AppState
import app.redux.AppStoreHolder
import app.router.RouteUrlBuilder
import com.google.gson.Gson
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.components.FollowButton

class FollowClickListener(private val button: FollowButton) : View.OnClickListener {
    override fun onClick(v: View) {
        val followState = (AppStoreHolder.store.state as AppState).followState
        val follow = followState?.followHash?.get(button.userId)

        // beforeClick runs on every tap, before the login prompt and whether or not login
        // succeeds.
        button.beforeClick?.invoke()

        UserManager.instance.showLoginMiddle { isLoggedIn ->
            if(!isLoggedIn) {
                button.followCallback?.invoke(false)
                return@showLoginMiddle
            }
            if (button.fromGuestPage) {
                // On the guest page a missing follow entry leads to neither a follow nor a chat.
                follow?.let {
                    // On the guest page a non-zero status opens the chat page instead of following
                    if (it.followMeStatus != 0) {
                        if (!UserManager.instance.requireLogin()) return@showLoginMiddle
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/app/chat")
                            .withSerializable(
                                "flutter_params", BoostFlutterActivity.SerializableMap().apply { mapOf(
                                    "targetId" to button.author?.userId,
                                    "author" to Gson().toJson(button.author),
                                    "source" to "profile_page"
                                ).let { params -> map = HashMap<String, Any>(params.filterValues { it != null }.mapValues { it.value!! })
                                    .apply { put("pageUrl", RouteUrlBuilder.buildRouteUrl("/app/im/chat", params)) } } }
                            )
                            .navigation()
                    } else {
                        button.doFollow(follow, button.userId, button.context)
                    }
                }
            } else {
                // Off the guest page the follow runs for any status, including a missing entry.
                button.doFollow(follow, button.userId, button.context)
            }
        }

        val bundle = Bundle()
        // is_cancel is true when there is no entry or its status is not 0. pos below is logged
        // one-based, so 0 becomes 1.
        bundle.putBoolean("is_cancel", follow == null || follow.followMeStatus != 0)
        button.recInfo?.let { bundle.putString("rec_info", it) }
        bundle.putString("user_id", button.userId)
        button.tabName?.let { bundle.putString("tab_name", it) }
        button.pos?.let { bundle.putInt("pos", it + 1) }
        bundle.putBoolean("is_ai_collection", false)
        EventReporter.instance.reportLogEvent(
            "FOLLOW_BUTTON",
            "2129592",
            bundle
        )
    }
}
