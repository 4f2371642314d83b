/*
 * Holds the path of a saved publish video and replaces it whenever a PublishVideoSaveUpdateAction
 * is reduced.
 */
package app.publish.reducer

import app.interaction.action.PublishVideoSaveUpdateAction
import app.publish.state.PublishVideoSaveState
import org.rekotlin.Action

fun reduce(action: Action, state:PublishVideoSaveState?):PublishVideoSaveState{
    // An absent state begins with an empty path.
    var publishVideoSaveState = state?: PublishVideoSaveState("")
    if(action is PublishVideoSaveUpdateAction){
        publishVideoSaveState = publishVideoSaveState.copy(
            videoPath = action.videoPath
        )
    }
    return publishVideoSaveState
}
