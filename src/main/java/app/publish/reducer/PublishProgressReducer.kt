/*
 * Keeps the publish progress value and replaces it only when a progress update action arrives.
 */
package app.publish.reducer

import app.interaction.action.PublishProgressUpdateAction
import app.publish.state.PublishProgressState
import org.rekotlin.Action

fun reduce(action: Action, state:PublishProgressState?):PublishProgressState{
    // A missing state starts at progress 0.
    var publishProgressState = state?: PublishProgressState(0)
    if (action is PublishProgressUpdateAction) {
        publishProgressState = publishProgressState.copy(progress = action.progress)
    }
    return publishProgressState
}
