/*
 * Toggles the selected cover image URI.
 */
package app.publish.reducer

import app.interaction.action.SetCoverAction
import app.publish.state.SetCoverState
import org.rekotlin.Action

fun reduce(action: Action, state: SetCoverState?): SetCoverState {

    var localState = state?:SetCoverState(imageUri = "")
    if (action is SetCoverAction) {
        // Passes an empty value when the action repeats the current URI, and the action's URI
        // otherwise: current "a" with action "a" gives "", and action "b" gives "b".
        localState = localState.copy( if(localState.imageUri == action.imageUri) "" else action.imageUri  )
    }
    return localState
}
