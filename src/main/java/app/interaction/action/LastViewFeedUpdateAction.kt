/*
 * Store action carrying an item id and whether it is an AI collection.
 */
package app.interaction.action

import app.store.Action

data class LastViewFeedUpdateAction(val itemId: String, val isAICollection: Boolean): Action
