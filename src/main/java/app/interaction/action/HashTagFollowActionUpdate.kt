/*
 * Store action pairing a hashtag group id with a HashTagFollowStatus for it.
 */
package app.interaction.action

import app.follow.model.HashTagFollowStatus
import app.store.Action

data class HashTagFollowActionUpdate(val groupId: String, val followStatus: HashTagFollowStatus) :
    Action
