package app.publish.reducer

import app.interaction.action.PublishAuditRejectAction
import app.publish.state.PublishAuditState
import t.i.a_2
import timber.log.Timber

fun reduce(action: a_2, state: PublishAuditState?): PublishAuditState {
    var publishAuditState = state ?: PublishAuditState("")
    if (action is PublishAuditRejectAction) {
        // Positional copy sets itemId, so each reject replaces the previous itemId.
        publishAuditState = publishAuditState.copy(
            action.itemId
        )
        Timber.i("publish audit reducer " + publishAuditState.itemId)
    }
    return publishAuditState
}
