/*
 * Records each user's follow status from FollowActionUpdate in a copied map, and also keeps the
 * whole action as followLastUpdate, so the most recent update sits alongside the map.
 */
package app.publish.reducer

import app.interaction.action.FollowActionUpdate
import app.publish.state.FollowState
import org.rekotlin.Action

fun reduce(action: Action, state: FollowState?): FollowState {
    val followState = state ?: FollowState()
    return when (action) {
        is FollowActionUpdate -> {
            val map = state?.followHash?.toMutableMap() ?: HashMap()
            map[action.userId] = action.followStatus
            followState.copy(followHash = map, followLastUpdate = action)
        }
        else -> {
            followState
        }
    }
}
