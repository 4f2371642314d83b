/*
 * Store action pairing a user id with a FollowStatus for that user.
 */
package app.interaction.action

import app.follow.model.FollowStatus
import app.store.Action

data class FollowActionUpdate(val userId: String, val followStatus: FollowStatus) : Action
