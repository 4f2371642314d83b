/*
 * Tracks hashtag bar titles by group id: a HashTagBarUpdateAction copies the current map, puts or
 * overwrites the title for that group, and returns a new state, while other actions return the
 * state or a fresh default.
 */
package app.publish.reducer

import app.interaction.action.HashTagBarUpdateAction
import app.publish.state.HashTagBarListState
import org.rekotlin.Action

fun reduce(action: Action, state: HashTagBarListState?): HashTagBarListState {
    val hashTagBarList = state ?: HashTagBarListState()
    return when (action) {
        is HashTagBarUpdateAction -> {
            // The existing map is copied, not updated in place
            val map = state?.hashTagFollowWithElite?.let { LinkedHashMap(it) } ?: LinkedHashMap()
            map[action.groupId] = action.groupTitle
            hashTagBarList.copy(hashTagFollowWithElite = map)
        }
        else -> {
            hashTagBarList
        }
    }
}
