/*
 * Maps hashtag group ids to follow status: HashTagFollowActionUpdate writes its status into a copy
 * of the map, which goes positionally to copy, and other actions pass through unchanged.
 */
package app.publish.reducer

import app.interaction.action.HashTagFollowActionUpdate
import app.publish.state.HashTagFollowState
import org.rekotlin.Action

fun reduce(action: Action, state: HashTagFollowState?): HashTagFollowState {
    val hashTagFollowState = state ?: HashTagFollowState()
    return when (action) {
        is HashTagFollowActionUpdate -> {
            val map = state?.followHash?.toMutableMap() ?: HashMap()
            map[action.groupId] = action.followStatus
            hashTagFollowState.copy(map)
        }
        else -> {
            hashTagFollowState
        }
    }
}
