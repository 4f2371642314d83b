/*
 * Handles the follow button in the profile header. It reads the author's FollowStatus from
 * followHash in the store. If followMeStatus is non-zero, it resets the chat icon and hands the
 * status to toFollow.doFollow. If followMeStatus is zero and requireLogin returns true, it opens
 * the chat page with the author serialized to JSON. If no status exists for the author, the click
 * does nothing.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.idlefish.flutterboost.containers.BoostFlutterActivity
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import app.follow.model.FollowStatus
import app.init.tasks.FollowChannelInitializer
import app.publish.state.AppState
import app.redux.AppStoreHolder

class FollowButtonClickListener(private val presenter: ProfileHeaderModel?,
                                private val holder: ProfileHeaderModel.ProfileHeaderHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        var followState = (AppStoreHolder.storeTS().state as AppState).followState?.followHash?.get(presenter?.author?.userId)

        // A logged-out user gets a fresh FollowStatus in place of the stored one, so the null
        // check below never drops the click.
        if (!UserManager.isLogined()) {
            followState = FollowStatus()
        }

        followState?.let {
            if (it.followMeStatus != 0) {
                with(holder.chatImage) {
                    setImageResource(R.mipmap.ic_chat)
                }
                holder.toFollow.doFollow(it, presenter?.author?.userId, holder.toFollow.context)
            } else if (UserManager.requireLogin()) {
                // The author is sent to the chat page as a JSON string under "author".
                val authorString = Gson().toJson(presenter?.author)
                // Null values are filtered out before building both the map and the pageUrl.
                // Because of that filter, the !! after it cannot throw, and a null userId just
                // omits targetId.
                ARouter.getInstance().build("/app/chat")
                        .withSerializable("flutter_params", BoostFlutterActivity.SerializableMap().apply { mapOf("targetId" to presenter?.author?.userId,
                                "author" to authorString,
                                "source" to "profile_page"
                        ).let { params -> map = HashMap<String, Any>(params.filterValues { it != null }.mapValues { it.value!! })
                                .apply { put("pageUrl", FollowChannelInitializer.buildRouteUrl("/app/im/chat", params.filterValues { it != null }.mapValues { it.value!! })) } } })
                        .navigation()
            }
        }

    }
}
