/*
 * Keeps the publisher's reEdit value, copying it from each PublisherReeditAction and otherwise
 * returning the incoming state.
 */
package app.publish.reducer

import app.interaction.action.PublisherReeditAction
import app.publish.state.PublisherReeditState
import org.rekotlin.Action

fun reduce(action: Action, state:PublisherReeditState?):PublisherReeditState{
    // A null state falls back to PublisherReeditState's defaults.
    var publisherReeditState = state?: PublisherReeditState()
    if(action is PublisherReeditAction){
        publisherReeditState = publisherReeditState.copy(
            reEdit = action.reEdit
        )
    }
    return publisherReeditState
}
