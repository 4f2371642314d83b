package app.interaction.action

import app.store.Action

/** 更新分享数量 */
data class ShareUpdateAction(val itemId: String, val shareCount: String) : Action
