/*
 * Handles a tap on a hashtag follow button. It reads the tag's follow status from the app store
 * and logs an analytics event. It then flips that status in the store before the server call
 * returns. The failure handler puts back the status read before the tap, and the success handler
 * dispatches the flipped status again.
 */
package app.ui.grid

import android.os.Bundle
import android.view.View
import app.api.BaseApi
import app.api.HashTagServiceApi
import app.analytics.EventReporter
import app.redux.AppStoreHolder
import app.interaction.action.HashTagFollowActionUpdate
import app.follow.model.HashTagFollowStatus
import com.zensarel.hlg.model.follow.HashTagFollowPost
import com.zensarel.hlg.ui.components.HashTagFollowButton

/**
 *
 * 话题关注按钮点击监听
 *
 **/
class HashTagFollowClickListener(
    val button: HashTagFollowButton,
    val hashTagName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A fully transparent button counts as hidden, so taps on it do nothing.
        if (button.alpha == 0f) {
            return
        }

        // Without a group id there is no key to look up or send, so the tap is ignored.
        val groupId = button.gid ?: return
        // 点击前的关注状态
        val currentStatus =
            AppStoreHolder.store.state.hashTagFollowState?.followHash?.get(groupId)?.followStatus ?: 1
        // A tag with no stored entry defaults to status 1. Its tap therefore logs is_cancel as
        // false and requests 0, while a stored 0 logs a cancel and requests 1.
        EventReporter.reportLogEvent(
            "FOLLOW_HASHTAG_BUTTON",
            "2499659",
            Bundle().apply {
                putString("hashtag_id", groupId)
                putString("hashtag_name", hashTagName)
                putBoolean("is_cancel", currentStatus == 0)
            }
        )
        // 更新点击的UI
        AppStoreHolder.store.dispatch(
            HashTagFollowActionUpdate(
                groupId,
                HashTagFollowStatus(if (currentStatus == 0) 1 else 0)
            )
        )
        // followCallback gets false from the success or failure handler and true from finally.
        BaseApi.requestApi(
            block = {
                HashTagServiceApi.createService().changeGroupStatus(
                    HashTagFollowPost(groupId, if (currentStatus == 0) 1 else 0)
                )
            },
            context = button.context,
            success = {
                // 更新列表数据为事件发起前的状态
                AppStoreHolder.store.dispatch(
                    HashTagFollowActionUpdate(
                        groupId,
                        HashTagFollowStatus(if (currentStatus == 0) 1 else 0)
                    )
                )
                button.followCallback?.invoke(false)
            },
            `finally` = {
                button.followCallback?.invoke(true)
            },
            failure = {
                // 更新列表数据为事件发起前的状态
                AppStoreHolder.store.dispatch(
                    HashTagFollowActionUpdate(
                        groupId,
                        HashTagFollowStatus(currentStatus)
                    )
                )
                button.followCallback?.invoke(false)
            }
        )

    }

}
