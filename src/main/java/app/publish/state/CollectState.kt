/*
 * Holds per-key boolean collect flags and string collect counts, both empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class CollectState(
    val collectHash: Map<String, Boolean> = HashMap(),
    val collectCountHash: Map<String, String> = HashMap(),
): StateType
