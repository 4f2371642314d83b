package app.interaction.action

import app.store.Action

/** 更新点赞数量 */
data class LikeUpdateAction(val itemId: String, val liked: Boolean, val likeCount: String) : Action
