/*
 * Maps hashtag ids to their latest chat data. HashTagPointUpdate stores the data under its
 * hashtagId, and HashTagPointClear writes null for the group id. Both copy the map first and pass
 * it positionally to copy.
 */
package app.publish.reducer

import app.interaction.action.HashTagPointClear
import app.interaction.action.HashTagPointUpdate
import app.publish.state.HashTagPointState
import org.rekotlin.Action

fun reduce(action: Action, state: HashTagPointState?): HashTagPointState {
    val hashTagPointState = state ?: HashTagPointState()
    return when (action) {
        is HashTagPointUpdate -> {
            val map = state?.pointHash?.toMutableMap() ?: HashMap()
            map[action.hashTagChatData.hashtagId] = action.hashTagChatData
            hashTagPointState.copy(map)
        }
        is HashTagPointClear -> {
            val map = state?.pointHash?.toMutableMap() ?: HashMap()
            // This stores a null value instead of removing the key, so the key stays in the map
            // and containsKey still reports it.
            map[action.groupId] = null
            hashTagPointState.copy(map)
        }
        else -> {
            hashTagPointState
        }
    }
}
