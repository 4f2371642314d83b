/*
 * Store action carrying an item's collected state and its collect count as text.
 */
package app.interaction.action

import app.store.Action

data class CollectUpdateAction(val itemId: String, val collected: Boolean, val collectCount: String) : Action
