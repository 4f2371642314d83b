/*
 * Keeps per-item collect flags and collect counts in two maps. CollectUpdateAction stores both
 * values as given, while CollectChangeAction sets the flag and shifts the stored count up or down
 * through NumberStringUtils. Each branch copies the maps before writing, so earlier state objects
 * are not mutated.
 */
package app.publish.reducer

import app.interaction.action.CollectChangeAction
import app.interaction.action.CollectUpdateAction
import app.publish.state.CollectState
import app.util.NumberStringUtils
import org.rekotlin.Action

fun reduce(action: Action, state: CollectState?): CollectState {
    val collectState = state ?: CollectState()
    return when (action) {
        is CollectUpdateAction -> {
            val map = state?.collectHash?.toMutableMap() ?: HashMap()
            map[action.itemId] = action.collected
            val countMap = state?.collectCountHash?.toMutableMap() ?: HashMap()
            countMap[action.itemId] = action.collectCount
            collectState.copy(collectHash = map, collectCountHash = countMap)
        }
        is CollectChangeAction -> {
            val map = state?.collectHash?.toMutableMap() ?: HashMap()
            map[action.itemId] = action.add
            val countMap = state?.collectCountHash?.toMutableMap() ?: HashMap()
            // This is null when the item has no recorded count yet, and that null is passed to
            // NumberStringUtils as is.
            val originCollectCount = countMap[action.itemId]
            // When add is true addOffset is used, otherwise decrement, so un-collecting lowers the
            // existing count instead of resetting it.
            countMap[action.itemId] = if (action.add) NumberStringUtils.addOffset(originCollectCount) else NumberStringUtils.decrement(originCollectCount)
            collectState.copy(collectHash = map, collectCountHash = countMap)
        }
        else -> {
            collectState
        }
    }
}
