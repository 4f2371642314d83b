/*
 * Store action carrying an item id and an add flag for sharing.
 */
package app.interaction.action

import app.store.Action

data class ShareChangeAction(val itemId: String, val add: Boolean): Action
