/*
 * Store action that names, by item id alone, the feed to set on top.
 */
package app.interaction.action

import app.store.Action

data class FeedSetTopAction(val itemId: String) : Action
