/*
 * Tracks the current publish state type and overwrites it only on a PublishStateUpdateAction.
 */
package app.publish.reducer

import app.interaction.action.PublishStateUpdateAction
import app.publish.state.PublishState
import com.zensarel.hlg.model.publish.PublishStateType
import org.rekotlin.Action

fun reduce(action: Action, state:PublishState?):PublishState{
    // With no prior state the type starts as NORMAL, and any other action returns this default
    // unchanged.
    var publishState = state?: PublishState(PublishStateType.NORMAL)
    if(action is PublishStateUpdateAction){
        publishState = publishState.copy(
            currentState = action.publishStateType
        )
    }
    return publishState
}
