package app.publish.state

import t.i.e_2

/**
 * 用户关注的话题列表状态
 */
data class HashTagBarListState(
    val hashTagFollowWithElite:MutableMap<String,String>? = mutableMapOf()
):e_2
