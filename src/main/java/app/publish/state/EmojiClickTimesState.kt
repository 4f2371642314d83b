/*
 * Holds per-key Long click times and Int click frequencies, each map empty by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class EmojiClickTimesState(
    val emojiClickTimeHash: Map<String, Long> = HashMap(),
    val emojiClickFreqHash: Map<String, Int> = HashMap(),
): StateType
