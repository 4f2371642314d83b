/*
 * Keeps share count strings per item id. An update action stores a given count, and a change
 * action moves the stored count up or down through NumberStringUtils.
 */
package app.publish.reducer

import app.interaction.action.ShareChangeAction
import app.interaction.action.ShareUpdateAction
import app.publish.state.ShareState
import app.util.NumberStringUtils
import org.rekotlin.Action

fun reduce(action: Action, state: ShareState?): ShareState {
    var publishingModelState = state?:ShareState()
    if (action is ShareUpdateAction) {
        // Edits a mutable copy, so the previous state's map stays unchanged. A null state or map
        // starts from an empty HashMap, and an existing entry for the same id is overwritten.
        val mutableMap: MutableMap<String, String> = state?.shareTextHash?.toMutableMap() ?: HashMap()
        mutableMap.put(action.itemId,action.shareCount)
        publishingModelState = publishingModelState.copy(
            shareTextHash = mutableMap
        )
    } else if (action is ShareChangeAction) {
        val mutableMap: MutableMap<String, String> = state?.shareTextHash?.toMutableMap() ?: HashMap()
        // When add is true the value goes through addOffset, otherwise through decrement. The
        // value passed in is null if the item has no entry yet.
        mutableMap[action.itemId] = if(action.add) NumberStringUtils.addOffset(mutableMap[action.itemId]) else NumberStringUtils.decrement(mutableMap[action.itemId])
        publishingModelState = publishingModelState.copy(
            shareTextHash = mutableMap
        )
    }
    return publishingModelState
}
