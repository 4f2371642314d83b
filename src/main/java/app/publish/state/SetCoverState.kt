/*
 * Store state holding a cover image URI string, which is empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class SetCoverState(
    val imageUri:String=""
): StateType
