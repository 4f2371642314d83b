package app.publish.state

import org.rekotlin.StateType

/**
 * 浏览过的feed item
 */
data class LastViewFeedItemState(
    val itemId:String,
    val isAICollection:Boolean
):StateType
