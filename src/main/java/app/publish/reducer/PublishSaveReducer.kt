/*
 * Remembers the last viewed feed item id and its isAICollection flag from
 * LastViewFeedUpdateAction, both passed positionally to copy; it begins with an empty id and the
 * flag set to false.
 */
package app.publish.reducer

import app.interaction.action.LastViewFeedUpdateAction
import app.publish.state.LastViewFeedItemState
import org.rekotlin.Action

fun reduce(action: Action, state: LastViewFeedItemState?): LastViewFeedItemState {
    var lastViewFeedItemState = state ?: LastViewFeedItemState("", false)
    if (action is LastViewFeedUpdateAction) {
        lastViewFeedItemState = lastViewFeedItemState.copy(
            action.itemId,
            action.isAICollection
        )
    }
    return lastViewFeedItemState
}
