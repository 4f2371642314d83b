package app.publish.reducer

import app.interaction.action.PublishAuditRejectAction
import app.publish.state.PublishAuditState
import org.rekotlin.Action
import w.a.b_2

fun reduce(action: Action, state: PublishAuditState?): PublishAuditState {
    var publishAuditState = state ?: PublishAuditState("")
    if (action is PublishAuditRejectAction) {
        // Positional copy sets itemId, so each reject replaces the previous itemId.
        publishAuditState = publishAuditState.copy(
            action.itemId
        )
        b_2.c("publish audit reducer " + publishAuditState.itemId)
    }
    return publishAuditState
}
