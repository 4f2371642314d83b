/*
 * Replaces the whole location list with the one in LocationBarUpdateAction instead of merging; any
 * other action returns the current or default LocationBarListState.
 */
package app.publish.reducer

import app.interaction.action.LocationBarUpdateAction
import app.publish.state.LocationBarListState
import org.rekotlin.Action

fun reduce(action: Action, state: LocationBarListState?): LocationBarListState {
    val locationBarList = state ?: LocationBarListState()
    return when (action) {
        is LocationBarUpdateAction -> {
            locationBarList.copy(locationList = action.locationList)
        }
        else -> {
            locationBarList
        }
    }
}
