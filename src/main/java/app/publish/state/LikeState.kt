/*
 * Store state pairing a mutable map of like flags with a map of like text, both keyed by string.
 */
package app.publish.state

import org.rekotlin.StateType

data class LikeState (
    val likeHash:MutableMap<String,Boolean> = hashMapOf(),  // 点赞状态
    val likeTextHash:Map<String,String> = hashMapOf()
):StateType
