package app.publish.state

import org.rekotlin.StateType

/**
 * 用户关注的话题列表状态
 */
data class HashTagBarListState(
    val hashTagFollowWithElite:MutableMap<String,String>? = mutableMapOf()
):StateType
