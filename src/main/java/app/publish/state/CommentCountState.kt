/*
 * A single per-key map of comment counts held as strings, empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class CommentCountState(
    val commentCountHash: Map<String, String> = HashMap(),
): StateType
