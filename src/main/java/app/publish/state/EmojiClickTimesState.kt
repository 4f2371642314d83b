package app.publish.state

import t.i.e_2

/**
 * Holds a Long time and an Int frequency per key; both maps start empty.
 */
data class EmojiClickTimesState(
    val emojiClickTimeHash: Map<String, Long> = HashMap(),
    val emojiClickFreqHash: Map<String, Int> = HashMap(),
): e_2
