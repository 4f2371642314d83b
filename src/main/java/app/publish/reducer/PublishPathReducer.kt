/*
 * Keeps the item id from the latest FeedSetTopAction, replacing any earlier one, and starts as an
 * empty id before any such action.
 */
package app.publish.reducer

import app.interaction.action.FeedSetTopAction
import app.publish.state.FeedSetTopState
import org.rekotlin.Action

fun reduce(action: Action, state: FeedSetTopState?): FeedSetTopState {
    val feedSetTopState = state ?: FeedSetTopState("")
    return when (action) {
        is FeedSetTopAction -> {
            feedSetTopState.copy(action.itemId)
        }
        else -> {
            feedSetTopState
        }
    }
}
