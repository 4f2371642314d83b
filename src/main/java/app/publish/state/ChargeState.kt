/*
 * Two string-to-string maps of charge counts, both empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class ChargeState(
    val chargeCountHash: Map<String, String> = HashMap(),
    val newIncreaseChargeCountHash: Map<String, String> = HashMap(),
): StateType
