/*
 * Store state holding a progress integer that has no default, so each instance must be given one.
 */
package app.publish.state

import org.rekotlin.StateType

data class PublishProgressState (
    val progress:Int
): StateType
