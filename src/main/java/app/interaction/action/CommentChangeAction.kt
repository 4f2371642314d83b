/*
 * Store action carrying an item id and an add flag for commenting.
 */
package app.interaction.action

import app.store.Action

data class CommentChangeAction(val itemId: String, val add: Boolean) : Action
