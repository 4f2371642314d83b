/*
 * Builds PublishAuditState from an action: a PublishAuditRejectAction replaces the stored item id
 * and logs it, while anything else returns the state, or a fresh one with an empty id when none
 * exists.
 */
package app.publish.reducer

import app.interaction.action.PublishAuditRejectAction
import app.publish.state.PublishAuditState
import org.rekotlin.Action
import timber.log.Timber

fun reduce(action: Action, state: PublishAuditState?): PublishAuditState {
    var publishAuditState = state ?: PublishAuditState("")
    if (action is PublishAuditRejectAction) {
        publishAuditState = publishAuditState.copy(
            action.itemId
        )
        Timber.i("publish audit reducer " + publishAuditState.itemId)
    }
    return publishAuditState
}
