package app.publish.state

import t.i.e_2

/**
 * 浏览过的feed item
 */
data class LastViewFeedItemState(
    val itemId:String,
    val isAICollection:Boolean
):e_2
