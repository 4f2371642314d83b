/*
 * Store state mapping string keys to HashTagFollowStatus, starting as an empty mutable map.
 */
package app.publish.state

import app.follow.model.HashTagFollowStatus
import org.rekotlin.StateType

data class HashTagFollowState(
    val followHash:MutableMap<String, HashTagFollowStatus> = hashMapOf()
):StateType
