package app.interaction.action

import app.store.Action

/** 更新表情点击频率 */
data class EmojiClickFreqAction(val feedId: String, val freq: Int) : Action
