/*
 * Per user, stores the charge count and the new-increase charge count from ChargeActionUpdate,
 * each in its own copied map; other actions return the state or a fresh ChargeState.
 */
package app.publish.reducer

import app.interaction.action.ChargeActionUpdate
import app.publish.state.ChargeState
import org.rekotlin.Action

fun reduce(action: Action, state: ChargeState?): ChargeState {
    val chargeState = state ?: ChargeState()
    return if (action is ChargeActionUpdate) {
        val map = state?.chargeCountHash?.toMutableMap() ?: HashMap()
        map[action.userId] = action.chargeCount
        val newMap = state?.newIncreaseChargeCountHash?.toMutableMap() ?: HashMap()
        newMap[action.userId] = action.newIncreaseChargeCount
        // The two chained copies give the same result as a single copy setting both fields.
        chargeState.copy(chargeCountHash = map).copy(newIncreaseChargeCountHash = newMap)
    } else {
        chargeState
    }
}
