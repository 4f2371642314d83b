/*
 * Holds the follow red-dot visibility flag: FollowRedDotAction overwrites isShow, and every other
 * action leaves the state, which defaults to FollowRedDotState(), unchanged.
 */
package app.publish.reducer

import app.interaction.action.FollowRedDotAction
import app.publish.state.FollowRedDotState
import org.rekotlin.Action

fun reduce(action: Action, state: FollowRedDotState?): FollowRedDotState {
    val followRedDotState = state ?: FollowRedDotState()
    return when (action) {
        is FollowRedDotAction -> {
            followRedDotState.copy(isShow = action.isShow)
        }
        else -> {
            followRedDotState
        }
    }
}
