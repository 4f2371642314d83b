package app.interaction.action

import app.store.Action

/** 更新关注标签红点显示*/
data class FollowRedDotAction(val isShow: Boolean, val fromLongLink: Boolean = false) : Action
