/*
 * Store action carrying an item id and an add flag for liking.
 */
package app.interaction.action

import app.store.Action

data class LikeChangeAction(val itemId: String, val add: Boolean): Action
