package app.publish.reducer

import app.interaction.action.FeedSetTopAction
import app.publish.state.FeedSetTopState
import t.i.a_2

fun reduce(action: a_2, state: FeedSetTopState?): FeedSetTopState {
    // An empty itemId is the value before any FeedSetTopAction arrives.
    val feedSetTopState = state ?: FeedSetTopState("")
    return when (action) {
        is FeedSetTopAction -> {
            // Positional copy, so itemId goes to the first constructor parameter.
            feedSetTopState.copy(action.itemId)
        }
        else -> {
            feedSetTopState
        }
    }
}
