/*
 * Tracks the craft and session ids of the model being published. An update action sets both ids,
 * and a PublishNoopAction resets the state.
 */
package app.publish.reducer

import app.interaction.action.PublishNoopAction
import app.interaction.action.PublishingStateUpdateAction
import app.publish.state.PublishingModelState
import org.rekotlin.Action

fun reduce(action: Action, state: PublishingModelState?): PublishingModelState {
    var publishingModelState = state?:PublishingModelState()

    if (action is PublishingStateUpdateAction) {
        publishingModelState = publishingModelState.copy(
            craftId = action.craftId,
            sessionId = action.sessionId
        )
    } else if (action is PublishNoopAction) {
        // Builds a fresh default state, so both earlier ids are dropped instead of carried over.
        publishingModelState = PublishingModelState()
    }

    return publishingModelState
}
