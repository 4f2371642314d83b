package app.interaction.action

import app.store.Action

/** 更新上次更新表情时间 */
data class EmojiClickTimeAction(val feedId: String, val preTime: Long) : Action
