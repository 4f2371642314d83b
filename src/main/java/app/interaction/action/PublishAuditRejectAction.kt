/*
 * Store action carrying only an item id, for a publish audit reject.
 */
package app.interaction.action

import app.store.Action

data class PublishAuditRejectAction(val itemId: String) : Action
