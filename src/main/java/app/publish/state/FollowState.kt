/*
 * Store state holding follow statuses and comment-count text, each kept in a string-keyed map.
 */
package app.publish.state

import app.follow.model.FollowStatus
import app.interaction.action.FollowActionUpdate
import org.rekotlin.StateType

/**
 * Defaults give empty maps and a last update with an empty key and FollowStatus(0,0).
 */
data class FollowState(
    val followHash:Map<String,FollowStatus> = hashMapOf(),
    val followLastUpdate:FollowActionUpdate = FollowActionUpdate("", FollowStatus(0,0)),
    val commentCountHash:Map<String,String> = hashMapOf(),
):StateType
