/*
 * Store action carrying an item's comment count, held as a string, not a number.
 */
package app.interaction.action

import app.store.Action

data class CommentUpdateAction(val itemId: String, val commentCount: String) : Action
