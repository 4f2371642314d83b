package app.publish.reducer

import app.interaction.action.FollowRedDotAction
import app.publish.state.FollowRedDotState
import t.i.a_2

fun reduce(action: a_2, state: FollowRedDotState?): FollowRedDotState {
    val followRedDotState = state ?: FollowRedDotState()
    return when (action) {
        is FollowRedDotAction -> {
            // Replaces the flag outright, so the last action wins.
            followRedDotState.copy(isShow = action.isShow)
        }
        else -> {
            followRedDotState
        }
    }
}
