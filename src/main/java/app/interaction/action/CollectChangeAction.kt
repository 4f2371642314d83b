/*
 * Store action carrying an item id and an add flag for collecting.
 */
package app.interaction.action

import app.store.Action

data class CollectChangeAction(val itemId: String, val add: Boolean) : Action
