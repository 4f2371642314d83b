/*
 * Tracks per-item like flags in likeHash and like counts in likeTextHash. LikeUpdateAction sets
 * both from the action, while LikeChangeAction sets the flag to add and moves the existing count
 * up with addOffset or down with decrement. Both maps are copied before writing.
 */
package app.publish.reducer

import app.interaction.action.LikeChangeAction
import app.interaction.action.LikeUpdateAction
import app.publish.state.LikeState
import app.util.NumberStringUtils
import org.rekotlin.Action

fun reduce(action: Action, state: LikeState?): LikeState {
    val likeState = state ?: LikeState()
    return when (action) {
        is LikeUpdateAction -> {
            val map = state?.likeHash?.toMutableMap() ?: HashMap()
            map[action.itemId] = action.liked
            val countMap = state?.likeTextHash?.toMutableMap() ?: HashMap()
            countMap[action.itemId] = action.likeCount
            likeState.copy(likeHash = map, likeTextHash = countMap)
        }
        is LikeChangeAction -> {
            val map = state?.likeHash?.toMutableMap() ?: HashMap()
            map[action.itemId] = action.add
            val countMap = state?.likeTextHash?.toMutableMap() ?: HashMap()
            // This is null when the item has no count yet, and it is passed to NumberStringUtils
            // unchanged.
            val originLikeCount = countMap[action.itemId]
            countMap[action.itemId] = if (action.add) NumberStringUtils.addOffset(originLikeCount) else NumberStringUtils.decrement(originLikeCount)
            likeState.copy(likeHash = map, likeTextHash = countMap)
        }
        else -> {
            likeState
        }
    }
}
