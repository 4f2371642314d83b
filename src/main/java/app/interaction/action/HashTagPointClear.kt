/*
 * Store action carrying only a group id, for a hashtag point clear.
 */
package app.interaction.action

import app.store.Action

data class HashTagPointClear(val groupId: String): Action
