package app.interaction.action

import app.store.Action

/** 更新话题气泡*/
data class HashTagBarUpdateAction(val groupId: String, val groupTitle: String) : Action
