/*
 * Handles a tap on the bottom chat button. Once the detail has loaded, it dispatches
 * HashTagPointClear for the hashtag and opens the chat room with the button's current commentId
 * and source "bottom".
 */
package app.hashtag.ui

import android.view.View
import app.resources.ids.ViewIds
import app.redux.AppStoreHolder
import app.interaction.action.HashTagPointClear
import com.zensarel.hlg.ui.components.hashtag.HashTagChatButton
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 话题聊天底部按钮点击监听器
 */
class HashTagChatClickListener(private val activity: HashTagActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        // If the detail LiveData is still empty, the tap does nothing.
        activity.viewModel.detail.value?.let {
            AppStoreHolder.store.dispatch(HashTagPointClear(activity.viewModel.hashtagId))
            HashTagActivity.openChatRoomFor(activity, activity.findViewById<HashTagChatButton>(ViewIds.chatButton).currentData?.commentId, "bottom")
        }
    }
}
