package app.interaction.action

import com.zensarel.hlg.ui.components.hashtag.HashTagChatData
import app.store.Action

/** 更新话题气泡*/
data class HashTagPointUpdate(val hashTagChatData: HashTagChatData) : Action
