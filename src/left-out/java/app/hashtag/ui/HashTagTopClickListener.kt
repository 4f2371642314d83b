/*
 * Handles a tap on the top chat button. Once the detail has loaded, it dispatches
 * HashTagPointClear for the hashtag and opens the chat room with source "top", passing no comment
 * id.
 */
package app.hashtag.ui

import android.view.View
import app.redux.AppStoreHolder
import app.interaction.action.HashTagPointClear
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 话题聊天顶部按钮点击监听器
 */
class HashTagTopClickListener(private val activity: HashTagActivity) : View.OnClickListener {
    
    override fun onClick(v: View) {
        activity.viewModel.detail.value?.let {
            AppStoreHolder.store.dispatch(HashTagPointClear(activity.viewModel.hashtagId))
            HashTagActivity.openChatRoomFor(activity, from = "top")
        }
    }
}
