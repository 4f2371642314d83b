package app.publish.reducer

import app.interaction.action.PublishProgressUpdateAction
import app.publish.state.PublishProgressState
import t.i.a_2

/**
 * A null state starts at progress 0; any action other than PublishProgressUpdateAction returns the
 * state unchanged.
 */
fun reduce(action: a_2, state:PublishProgressState?):PublishProgressState{
    var publishProgressState = state?: PublishProgressState(0)
    if (action is PublishProgressUpdateAction) {
        publishProgressState = publishProgressState.copy(progress = action.progress)
    }
    return publishProgressState
}
