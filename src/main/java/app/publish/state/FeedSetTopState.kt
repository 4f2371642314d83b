/*
 * Holds one refreshItemId string, empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class FeedSetTopState(
    val refreshItemId: String = "",
): StateType
